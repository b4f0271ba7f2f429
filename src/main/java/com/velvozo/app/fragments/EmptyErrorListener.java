package com.velvozo.app.fragments;

/**
 * Failures are swallowed; nothing is shown to the user.
 */
final class EmptyErrorListener implements com.a.a.y {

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
	@Override public final void onErrorResponse(com.a.a.ae volleyError) {
		// No-op.
	}
}
