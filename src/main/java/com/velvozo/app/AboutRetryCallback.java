/*
 * Each retry makes and runs a new LoadAboutTask for the held AboutActivity, so every retry is a
 * fresh load.
 */
package com.velvozo.app;

import com.velvozo.adapter.listener.RetryAction;

/**
 * The about screen's retry loads the text again.
 */
final class AboutRetryCallback implements RetryAction {

    final AboutActivity activity;

    AboutRetryCallback(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        new LoadAboutTask(activity).execute();
    }
}
