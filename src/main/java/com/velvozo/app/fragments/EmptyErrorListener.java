package com.velvozo.app.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failures are swallowed; nothing is shown to the user.
 */
final class EmptyErrorListener implements Response.ErrorListener {

	/**
	 * The {@link AlbumEditDialogFragment} owner of this instance.
	 */
	final AlbumEditDialogFragment owner;

	/**
	 * Instantiate a new EmptyErrorListener.
	 *
	 * @param owner The {@link AlbumEditDialogFragment} owner of this instance.
	 */
	EmptyErrorListener(AlbumEditDialogFragment owner) {
		this.owner = owner;
	}

	/**
	 * Called when the request failed.
	 */
	@Override public final void onErrorResponse(VolleyError volleyError) {
		// No-op.
	}
}
