/*
 * Timer task for ImageViewerActivity. Timer runs it on its own background thread, so it posts
 * ImageViewerTimerRunnable to the UI thread, where view changes must happen.
 */
package com.velvozo.app;

import java.util.TimerTask;

final class ImageViewerTimerTask extends TimerTask {
    final ImageViewerActivity activity;

    ImageViewerTimerTask(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new ImageViewerTimerRunnable(this));
    }
}
