/*
 * Photo tap listener that ignores the tap coordinates and calls toggleControls(true) on the
 * activity for every tap on the photo.
 */
package com.velvozo.app;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

final class ImageViewerCallback implements PhotoViewAttacher.OnPhotoTapListener {
    final ImageViewerActivity activity;

    ImageViewerCallback(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPhotoTap(View view, float x, float y) {
        activity.toggleControls(true);
    }
}
;
