/*
 * Clears the settings screen's website error on each change. Unlike UsernameTextWatcher, it acts
 * in onTextChanged and reads the field from the activity at every call instead of capturing it.
 */
package com.velvozo.app;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the website field's error as soon as the user types in it.
 */
final class WebsiteWatcher implements TextWatcher {
	final SettingsActivity activity;

	WebsiteWatcher(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.websiteField.setError(null);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
