package com.velvozo.cache.network;

/**
 * One no-argument method. No result or error is passed to it. Implementors override one of the
 * three names; each default hands on to the next.
 */
public interface CompletionCallback {
    default void onComplete2() { onComplete(); }
    default void onComplete() { onRequestFinished(); }
    default void onRequestFinished() { }
}
