/*
 * Shows the toolbar progress, then asks ProfileInfo for the current user's profile, with this
 * object as the success and error listener. A login error calls onSessionExpired. Otherwise the
 * profile is stored on the activity and the status line shows public or private before
 * onLoadSuccess is called.
 */
package com.velvozo.app;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvozo.R;
import com.velvozo.model.ProfileInfo;
import com.velvozo.model.User;
import com.velvozo.util.UiUtils;

/**
 * Loads the signed-in user's profile for the settings screen and reports through its load-state
 * methods.
 */
final class LoadProfileTask implements Response.Listener<ProfileInfo>, Response.ErrorListener {
	final SettingsActivity activity;

	LoadProfileTask(SettingsActivity activity) {
		this.activity = activity;
	}

	void execute() {
		activity.getToolbar().setProgressVisible(true);
		ProfileInfo.get(User.getCurrentUser().getUserName(), false, true, this, this, null);
	}

	@Override
	public void onResponse(ProfileInfo info) {
		if (info.hasLoginError()) {
			activity.onSessionExpired();
			return;
		}
		activity.profile = info.profile;
		activity.profileStatusView.setText(info.profile.isPublic() ? R.string.profile_public : R.string.profile_private);
		activity.onLoadSuccess();
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.onLoadFailed(UiUtils.getErrorMessage(activity, error));
	}
}
