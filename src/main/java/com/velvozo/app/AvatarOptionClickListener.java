/*
 * Routes a tap in the avatar source dialog to SettingsActivity. It closes the dialog first, then
 * compares the tapped label with the camera string.
 */
package com.velvozo.app;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.velvozo.R;

/**
 * A row of the avatar chooser: the camera label opens the camera, any other the gallery.
 */
final class AvatarOptionClickListener implements AdapterView.OnItemClickListener {
	final SettingsActivity activity;
	final String[] labels;
	final Dialog dialog;

	AvatarOptionClickListener(SettingsActivity activity, String[] labels, Dialog dialog) {
		this.activity = activity;
		this.labels = labels;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dialog.dismiss();
		// Matched by label text, not position, so labels must be the array the dialog shows. Any
		// label other than the camera one opens the gallery.
		if (labels[position].equals(activity.getString(R.string.select_image_camera))) {
			activity.dispatchCameraIntent();
		} else {
			activity.pickImageFromGallery();
		}
	}
}
