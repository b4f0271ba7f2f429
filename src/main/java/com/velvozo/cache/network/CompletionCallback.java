/*
 * Declares one no-argument callback, onRequestFinished, returning nothing.
 */
package com.velvozo.cache.network;

public interface CompletionCallback {
    void onRequestFinished();
}
