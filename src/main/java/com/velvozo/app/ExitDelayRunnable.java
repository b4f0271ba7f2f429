/*
 * When run, resets MainActivity's exitPending flag to false, closing the window in which a second
 * back press counts.
 */
package com.velvozo.app;

/**
 * Ends the double-back exit window of MainActivity.
 */
final class ExitDelayRunnable implements Runnable {

    final MainActivity activity;

    ExitDelayRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
