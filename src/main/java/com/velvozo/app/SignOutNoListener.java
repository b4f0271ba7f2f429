/*
 * Negative button of the sign-out question: it dismisses the dialog and nothing else, so the
 * session stays as it was.
 */
package com.velvozo.app;

import android.content.DialogInterface;

/**
 * "No" in the sign-out question: only closes it.
 */
final class SignOutNoListener implements DialogInterface.OnClickListener {
	final SettingsActivity activity;

	SignOutNoListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
