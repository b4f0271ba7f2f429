package com.velvozo.app.fragments;

/**
 * Callback invoked when a photo has been loaded for the {@link PhotoCaptureFragment}.
 */

public interface BitmapCallback {

	/**
	 * UriBitmapCallback forwards the bitmap together with its uri.
	 */
	void onBitmapReady(com.squareup.picasso.Transformation b);

}
