/*
 * Positive button of the sign-out question: it passes the settings activity and false to
 * User.logoutUser and does not dismiss the dialog itself.
 */
package com.velvozo.app;

import android.content.DialogInterface;

import com.velvozo.model.User;

/**
 * "Yes" in the sign-out question: signs the user out.
 */
final class SignOutYesListener implements DialogInterface.OnClickListener {
	final SettingsActivity activity;

	SignOutYesListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		User.logoutUser(activity, false);
	}
}
