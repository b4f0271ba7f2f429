/*
 * Touch listener on PhotoSendFragment's album spinner that loads albums on first use. A press
 * while the spinner has no adapter, or an empty one, shows the activity's progress dialog and
 * calls loadAlbums. The press is consumed so the empty dropdown does not open. Once albums fill
 * the adapter, the spinner handles touches as usual.
 */
package com.velvozo.app.fragments;

import android.view.MotionEvent;
import android.view.View;

final class SpinnerTouchListener implements View.OnTouchListener {

	/**
	 * The {@link PhotoSendFragment} owner of this instance.
	 */
	final PhotoSendFragment fragment;

	/**
	 * Instantiate a new SpinnerTouchListener.
	 *
	 * @param fragment The {@link PhotoSendFragment} owner of this instance.
	 */
	SpinnerTouchListener(PhotoSendFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Only ACTION_DOWN on a spinner with no adapter, or an empty one, starts a load and consumes
	 * the touch. After albums are loaded, touches pass through.
	 */
	@Override public final boolean onTouch(View view, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			if (fragment.mAlbumSpinner.getAdapter() == null || fragment.mAlbumSpinner.getAdapter().isEmpty()) {
				// First load from backend.
				fragment.activity.progressDialog.show();
				fragment.loadAlbums();

				// Consumes the event.
				return true;
			}
		}
		// Doesn't consume the event.
		return false;
	}
}
