package com.velvozo.app;

import android.view.View;

/**
 * Shows the controls whenever the system bars become visible again.
 */
final class ImageViewerVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    final ImageViewerActivity activity;

    ImageViewerVisibilityListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // Visibility 0 means the system bars are shown again.
        if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
            ImageViewerActivity.showControls(activity);
        }
    }
};
