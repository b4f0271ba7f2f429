/*
 * Success side of the create-album request, used on the same dialog as AlbumCreateErrorListener.
 * On success the dialog closes, the server's "value" text is shown on the fragment's S view, and
 * loadAlbums fetches the album list again. Any other type leaves everything as it is, and a
 * missing key throws and leads to the retry snackbar.
 */
package com.velvozo.app.fragments;

import android.support.design.widget.Snackbar;

import com.android.volley.Response;
import com.velvozo.R;

import org.json.JSONObject;

/**
 * Only a "type" equal to "success", in any letter case, dismisses the dialog and reloads albums;
 * any other type leaves the dialog open.
 */
final class AlbumCreateResponseListener implements Response.Listener<JSONObject> {

	/**
	 * The {@link PhotoSendFragment} owner of this instance.
	 */
	final PhotoSendFragment fragment;
	/**
	 * The dialog that displays this response.
	 */
	final com.afollestad.materialdialogs.h dialog;

	/**
	 * Create a new {@link AlbumCreateResponseListener}
	 *
	 * @param fragment The {@link PhotoSendFragment} owner of this instance.
	 * @param dialog   The dialog that displays this response.
	 */
	AlbumCreateResponseListener(PhotoSendFragment fragment, com.afollestad.materialdialogs.h dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	/**
	 * Called when a response is received.
	 */
	@Override public final void onResponse(JSONObject response) {

		try {
			// A reply without "type" makes getString throw a JSONException, which is handled by
			// the catch below.
			if (response.getString("type").equalsIgnoreCase("success")) {
				dialog.dismiss();
				// Success:
				Snackbar.a(fragment.S, response.getString("value"), 0).a();

				// Retrigger albums load:
				fragment.loadAlbums();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The same retry text is used for every parse failure in this reply.
			Snackbar.a(dialog.f(), R.string.server_error_retry, 0).a();
		}
	}
}
