/*
 * Flips the send screen's cover check box on each click, so tapping the label acts like tapping
 * the box.
 */
package com.velvozo.app;

import android.view.View;

/**
 * The "set as album cover" label toggles its check box.
 */
final class SetCoverClickListener implements View.OnClickListener {
	final PhotoSendActivity activity;

	SetCoverClickListener(PhotoSendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.setAsCoverCheck.setChecked(!activity.setAsCoverCheck.isChecked());
	}
}
