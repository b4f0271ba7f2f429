/*
 * Validates the change-password dialog's fields in order and stops at the first problem, putting
 * an error on that field. It then posts the old and new password through a form request while the
 * shared progress dialog shows. The same object is the click handler and both request callbacks,
 * so it keeps the new password from click time until the answer arrives. Both callbacks dismiss
 * the progress dialog first.
 */
package com.velvozo.app;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvozo.R;
import com.velvozo.api.request.FormActionRequest;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;
import com.velvozo.model.User;
import com.velvozo.util.UiUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the change-password dialog once all three fields are filled and the new password equals its
 * repeat. The stored password changes only when the server accepts; a refusal keeps the dialog open.
 */
final class EditPassClickListener implements View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener {
	final SettingsActivity activity;
	/**
	 * Holds the new password from the most recent valid click until onResponse stores it on the
	 * current user after a success.
	 */
	private String newPassword;

	EditPassClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (TextUtils.isEmpty(activity.currentPassField.getText())) {
			activity.currentPassField.setError(activity.getString(R.string.error_field_current_password_required));
			return;
		}
		if (TextUtils.isEmpty(activity.newPassField.getText())) {
			activity.newPassField.setError(activity.getString(R.string.error_field_new_password_required));
			return;
		}
		// The strings are compared exactly, so case and spaces count; the new password is
		// non-empty by now, so an empty repeat always fails here.
		if (!activity.newPassField.getText().toString().equals(activity.confirmPassField.getText().toString())) {
			activity.confirmPassField.setError(activity.getString(R.string.newpass_and_repeat_must_be_equal));
			return;
		}
		// Read now rather than in onResponse, so later edits to the field cannot change what gets
		// stored.
		newPassword = activity.newPassField.getText().toString();
		Map<String, String> params = new HashMap<>();
		params.put("data[oldpassword]", activity.currentPassField.getText().toString());
		params.put("data[newpassword]", newPassword);
		activity.progressDialog.show();
		RequestManager.getInstance().addRequest(new FormActionRequest(activity, RequestURI.get(RequestType.PROFILE_CHANGE_PASSWORD),
				"profileeditpassform", "profileeditpasspost", params, this, this, null));
	}

	@Override
	public void onResponse(JSONObject response) {
		activity.progressDialog.dismiss();
		try {
			// A missing type or value key makes getString throw, which lands in the catch and
			// shows the generic retry message instead.
			if (response.getString("type").equalsIgnoreCase("success")) {
				User.getCurrentUser().updatePassword(newPassword);
				activity.dialog.dismiss();
			} else {
				// The server's message goes on the current-password field and the dialog stays
				// open for another try.
				activity.currentPassField.setError(response.getString("value"));
			}
			// Shown in both branches, so a success also shows the server's text.
			Toast.makeText(activity, response.getString("value"), Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(activity, R.string.server_error_retry, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.progressDialog.dismiss();
		Toast.makeText(activity, UiUtils.getErrorMessage(activity, error), Toast.LENGTH_LONG).show();
	}
}
