/*
 * On retry, puts the send screen back into its loading state and starts a fresh LoadAlbumsTask,
 * which requests the albums and then the categories again.
 */
package com.velvozo.app;

import com.velvozo.adapter.listener.RetryAction;

/**
 * The send screen's retry button: hides the error and loads the albums again.
 */
final class PhotoSendRetryHandler implements RetryAction {
	final PhotoSendActivity activity;

	PhotoSendRetryHandler(PhotoSendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRetry() {
		activity.onLoadStarted();
		new LoadAlbumsTask(activity).execute();
	}
}
