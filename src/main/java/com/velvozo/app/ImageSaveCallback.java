/*
 * Dismisses the capture screen's progress dialog when its single callback runs, whatever Uri it
 * receives.
 */
package com.velvozo.app;

import android.net.Uri;

/**
 * The cropped picture is saved: the preparing dialog goes and the filter strip is free to use.
 */
final class ImageSaveCallback implements jp.co.cyberagent.android.gpuimage.f {
    final PhotoCaptureActivity activity;

    ImageSaveCallback(PhotoCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Uri uri) {
        activity.progressDialog.dismiss();
    }
}
