/*
 * A single callback, run when the user asks to try a failed load again.
 */
package com.velvozo.adapter.listener;

/**
 * What the retry view's button runs.
 */
public interface RetryAction {

    void onRetry();
}
