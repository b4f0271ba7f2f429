/*
 * UI-thread step of ImageViewerTimerTask; it hides the system UI of the activity the task was
 * built with.
 */
package com.velvozo.app;

final class ImageViewerTimerRunnable implements Runnable {
    final ImageViewerTimerTask timerTask;

    ImageViewerTimerRunnable(ImageViewerTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public final void run() {
        timerTask.activity.hideSystemUi();
    }
}
