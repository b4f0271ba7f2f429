/*
 * Error side of the create-album request: every failure shows the retry snackbar on the dialog's
 * view from f() and dismisses nothing. The dialog therefore stays open with the user's input,
 * ready to be sent again.
 */
package com.velvozo.app.fragments;

import android.support.design.widget.Snackbar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvozo.R;

/**
 * Every failure shows the same retry message and leaves the dialog open.
 */
final class AlbumCreateErrorListener implements Response.ErrorListener {
	final PhotoSendFragment fragment;
	/**
	 * The dialog that displays this response.
	 */
	final com.afollestad.materialdialogs.h dialog;

	/**
	 * Create a new {@link AlbumCreateErrorListener}.
	 *
	 * @param fragment The {@link PhotoSendFragment}
	 * @param dialog   The dialog that displays this response.
	 */
	AlbumCreateErrorListener(PhotoSendFragment fragment, com.afollestad.materialdialogs.h dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	/**
	 * Called when the request failed.
	 */
	@Override public final void onErrorResponse(VolleyError error) {
		Snackbar.a(dialog.f(), R.string.server_error_retry, 0).a();
	}
}
