/*
 * Handles the public/private dialog and is also the listener for the request it sends. Position 0
 * stands for public and any other position for private; initPos is the row of the current status.
 * A different choice shows the activity's progress dialog and queues the change, and either
 * callback dismisses that dialog again. On success the profile flag is toggled, saved to
 * preferences and shown on the label.
 */
package com.velvozo.app;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvozo.R;
import com.velvozo.api.request.JsonObjectRequest;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;
import com.velvozo.util.Prefs;
import com.velvozo.util.UiUtils;

import org.json.JSONObject;

/**
 * A choice in the public/private dialog. Choosing the current status sends nothing; the other one
 * asks the server for it and, once accepted, flips the profile's flag and its label.
 */
final class StatusItemClickListener implements AdapterView.OnItemClickListener, Response.Listener<JSONObject>, Response.ErrorListener {
	final SettingsActivity activity;
	final int initPos;

	StatusItemClickListener(SettingsActivity activity, int initPos) {
		this.activity = activity;
		this.initPos = initPos;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.dialog.dismiss();
		// For example, initPos 0 with position 1 sends "private", while position 0 only closes the
		// dialog.
		if (position != initPos) {
			activity.progressDialog.show();
			// This object is passed as both listeners, so the reply reaches onResponse and a
			// failure reaches onErrorResponse.
			RequestManager.getInstance().addRequest(new JsonObjectRequest(0, RequestURI.get(RequestType.PROFILE_CHANGE_STATUS,
					position == 0 ? "public" : "private"), null, this, this, null));
		}
	}

	@Override
	public void onResponse(JSONObject response) {
		activity.progressDialog.dismiss();
		try {
			// The result is nested under "profileeditispublic"; a missing key or a non-success
			// type drops to the generic toast.
			if (response.getJSONObject("profileeditispublic").getString("type").equalsIgnoreCase("success")) {
				// The flag is flipped rather than set from the chosen row, so it matches the
				// choice only because the request is sent just for a row other than initPos.
				activity.profile.setPublic(!activity.profile.isPublic());
				// Saved so later reads of "pref_key_is_public" agree with the profile.
				Prefs.putBoolean("pref_key_is_public", activity.profile.isPublic());
				activity.profileStatusView.setText(activity.profile.isPublic() ? R.string.profile_public : R.string.profile_private);
				Toast.makeText(activity, R.string.profile_status_changed, Toast.LENGTH_LONG).show();
				return;
			}
		} catch (Exception e) {
		}
		// Reached on a non-success type and after any exception, which the empty catch swallows.
		Toast.makeText(activity, R.string.server_error_retry, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.progressDialog.dismiss();
		// Transport failures get a message built from the VolleyError instead of the generic text.
		Toast.makeText(activity, UiUtils.getErrorMessage(activity, error), Toast.LENGTH_LONG).show();
	}
}
