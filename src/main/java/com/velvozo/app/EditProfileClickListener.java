/*
 * Checks that email and name are filled, then posts all four profile fields through a form request
 * while the progress dialog shows. On success it closes the dialog and reloads the profile through
 * LoadProfileTask. Otherwise it parses the whole response with Gson into per-field errors and puts
 * each non-empty one on its field. Website and about are sent as typed, even when empty.
 */
package com.velvozo.app;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvozo.R;
import com.velvozo.api.request.FormActionRequest;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.model.ErrorDescription;
import com.velvozo.model.ErrorResponse;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;
import com.velvozo.util.UiUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the edit-profile dialog. Email and name are required; the server's own field errors are
 * shown on the fields and the dialog stays open until the server accepts the values.
 */
final class EditProfileClickListener implements View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener {
	final SettingsActivity activity;

	EditProfileClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Email is checked before name, so a click marks at most one empty field.
		if (TextUtils.isEmpty(activity.emailField.getText())) {
			activity.emailField.setError(activity.getString(R.string.error_field_email_required));
			return;
		}
		if (TextUtils.isEmpty(activity.nameField.getText())) {
			activity.nameField.setError(activity.getString(R.string.error_field_name_required));
			return;
		}
		Map<String, String> params = new HashMap<>();
		params.put("data[email]", activity.emailField.getText().toString());
		params.put("data[name]", activity.nameField.getText().toString());
		params.put("data[url]", activity.websiteField.getText().toString());
		params.put("data[descr]", activity.aboutField.getText().toString());
		activity.progressDialog.show();
		RequestManager.getInstance().addRequest(new FormActionRequest(activity, RequestURI.get(RequestType.PROFILE_EDIT),
				"profileeditform", "profileeditpost", params, this, this, null));
	}

	@Override
	public void onResponse(JSONObject response) {
		activity.progressDialog.dismiss();
		try {
			if (response.getString("type").equalsIgnoreCase("success")) {
				Toast.makeText(activity, response.getString("value"), Toast.LENGTH_LONG).show();
				activity.dialog.dismiss();
				// The reload refreshes the settings screen's profile and its public or private
				// status from the server after the change.
				new LoadProfileTask(activity).execute();
				return;
			}
			// Any exception from parsing or from reading the errors ends in the generic retry
			// toast below, with no field marked.
			ErrorDescription errors = new Gson().fromJson(response.toString(), ErrorResponse.class).getErrors();
			showError(activity.emailField, errors.getEmail());
			showError(activity.nameField, errors.getName());
			showError(activity.websiteField, errors.getUrl());
			showError(activity.aboutField, errors.getDescr());
		} catch (Exception e) {
			Toast.makeText(activity, R.string.server_error_retry, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * A field the server raised no error for is left as it is, so it keeps any error it already
	 * had.
	 */
	private static void showError(EditText field, String error) {
		if (!TextUtils.isEmpty(error)) {
			field.setError(error);
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The progress dialog goes first, so a network failure also leaves the edit dialog open
		// for another try.
		activity.progressDialog.dismiss();
		Toast.makeText(activity, UiUtils.getErrorMessage(activity, error), Toast.LENGTH_LONG).show();
	}
}
