/*
 * Clears the error on SettingsActivity's confirmPassField at every text change, so an error from
 * the last check goes away while the user edits.
 */
package com.velvozo.app;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the repeated password field's error as soon as the user types in it.
 */
final class ConfirmPassWatcher implements TextWatcher {
	final SettingsActivity activity;

	ConfirmPassWatcher(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Runs for every change, deletions included, so even removing a character clears the
		// error.
		activity.confirmPassField.setError(null);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
