/*
 * Resets the settings screen through onLoadStarted, then starts a new profile load for each retry.
 */
package com.velvozo.app;

import com.velvozo.adapter.listener.RetryAction;

/**
 * The settings screen's retry button: hides the error and loads the profile again.
 */
final class SettingsRetryHandler implements RetryAction {
	final SettingsActivity activity;

	SettingsRetryHandler(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRetry() {
		activity.onLoadStarted();
		// A new task is built on every retry because an AsyncTask instance can be executed only
		// once.
		new LoadProfileTask(activity).execute();
	}
}
