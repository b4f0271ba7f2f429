package com.velvozo.app.fragments;

import android.net.Uri;

/**
 * Pairs a bitmap result with the uri it was made for.
 */
public final class UriBitmapCallback implements BitmapCallback {

	/**
	 * The Uri for the Bitmap that is being processed.
	 */
	final Uri uri;
	/**
	 * The {@link PhotoCaptureFragment} to which this instance is attached.
	 */
	final PhotoCaptureFragment fragment;


	/**
	 * Creates a new instance of {@link BitmapCallback}.
	 *
	 * @param fragment The {@link PhotoCaptureFragment} to which this instance is attached.
	 * @param uri The Uri for the Bitmap that is being processed.
	 */
	public UriBitmapCallback(PhotoCaptureFragment fragment, Uri uri) {
		this.fragment = fragment;
		this.uri = uri;
	}

	/**
	 * Invoked when a Bitmap is ready for display.
	 * @param b the bitmap
	 */
	@Override public final void onBitmapReady(com.squareup.picasso.Transformation b) {
		// Passes the uri fixed at construction along with the bitmap, so the fragment knows which
		// source produced it.
		fragment.loadPhoto(uri, b);
	}
}
