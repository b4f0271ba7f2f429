/*
 * Maps the chosen list index to a photo source: index 0 picks from the gallery, and every other
 * index, such as 1, captures from the camera.
 */
package com.velvozo.app;

final class PhotoSourceChoiceListener implements com.afollestad.materialdialogs.q {
    final NewPhotoCaptureActivity activity;

    PhotoSourceChoiceListener(NewPhotoCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(com.afollestad.materialdialogs.h materialDialog, int i) {
        if (i == 0) {
            activity.pickFromGallery();
        } else {
            activity.captureFromCamera();
        }
    }
}
