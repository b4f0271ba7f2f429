/*
 * Shows the capture screen's progress dialog, then passes a folder name, the photo file name and
 * the activity to the image view's call.
 */
package com.velvozo.app;

import android.view.View;

/**
 * Saves the picture as it now shows, with the chosen filter, over the saved file; the activity
 * then hands it to PhotoSendActivity.
 */
final class NextButtonListener implements View.OnClickListener {
    final PhotoCaptureActivity activity;

    NextButtonListener(PhotoCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.progressDialog.show();
        activity.imageView.a("Velvozo", activity.photoFileName, activity);
    }
}
