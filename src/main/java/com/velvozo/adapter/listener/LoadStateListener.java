/*
 * Callbacks for each load state: start, progress, success, empty, failure with a message and an
 * expired session.
 */
package com.velvozo.adapter.listener;

/**
 * Load states that a list, its adapter or a screen's own load reports to the screen. The older
 * build's three listener names all stand for this one type.
 */
public interface LoadStateListener {

    void onProgressChanged(int progress);

    void onLoadFailed(String message);

    void onLoadStarted();

    void onLoadEmpty();

    void onLoadSuccess();

    void onSessionExpired();

    void onEmpty();
}
