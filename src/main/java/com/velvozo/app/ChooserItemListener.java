/*
 * Routes a tap in the picture source dialog to PhotoCaptureActivity by comparing the tapped label
 * with the camera string, then dismisses the dialog.
 */
package com.velvozo.app;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.velvozo.R;

/**
 * A row of the picture source chooser opens the camera or the gallery.
 */
final class ChooserItemListener implements AdapterView.OnItemClickListener {
    final PhotoCaptureActivity activity;
    final String[] labels;
    final Dialog dialog;

    ChooserItemListener(PhotoCaptureActivity activity, String[] labels, Dialog dialog) {
        this.activity = activity;
        this.labels = labels;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any label other than the camera one opens the gallery.
        if (labels[position].equals(activity.getString(R.string.select_image_camera))) {
            activity.openCamera();
        } else {
            activity.openGallery();
        }
        // Dismissed after the open call, whereas the avatar chooser closes its dialog first.
        dialog.dismiss();
    }
}
