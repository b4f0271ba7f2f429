/*
 * retryCallback is read at tap time, so a callback set after this listener was attached is used. A
 * null callback makes the tap do nothing.
 */
package com.velvozo.widget;

import android.view.View;

/**
 * The retry button runs the action last given to the retry view, if any.
 */
final class RetryClickListener implements View.OnClickListener {

    final RetryView retryView;

    RetryClickListener(RetryView retryView) {
        this.retryView = retryView;
    }

    @Override
    public void onClick(View view) {
        if (retryView.retryCallback != null) {
            retryView.retryCallback.onRetry();
        }
    }
}
