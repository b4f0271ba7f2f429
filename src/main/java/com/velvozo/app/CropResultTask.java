/*
 * Uploads the avatar file held by SettingsActivity as the new profile picture. onPreExecute shows
 * the activity's progress dialog. doInBackground turns the file into JPEG bytes and a Base64
 * string off the main thread. onPostExecute sends it as the form field data[photostr], and the
 * Volley answer closes the same dialog. progressDialog and avatarFile must be set on the activity
 * before execute.
 */
package com.velvozo.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvozo.R;
import com.velvozo.api.request.FormActionRequest;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;
import com.velvozo.util.UiUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Encodes the cropped avatar as Base64 JPEG off the main thread, then uploads it as the new
 * profile picture.
 */
final class CropResultTask extends AsyncTask<Void, Void, String> implements Response.Listener<JSONObject>, Response.ErrorListener {
	final SettingsActivity activity;

	CropResultTask(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.progressDialog.setMessage(activity.getString(R.string.preparing_photo));
		activity.progressDialog.show();
	}

	@Override
	protected String doInBackground(Void... params) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The file is decoded in full and re-compressed at quality 80, so the upload is JPEG
		// whatever format the crop was saved in.
		BitmapFactory.decodeFile(activity.avatarFile.getPath()).compress(Bitmap.CompressFormat.JPEG, 80, bytes);
		// Base64.DEFAULT inserts line breaks every 76 characters, and these are sent inside the
		// field.
		return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
	}

	@Override
	protected void onPostExecute(String photo) {
		// The same dialog stays up with a new message until an answer arrives.
		activity.progressDialog.setMessage(activity.getString(R.string.sending_data));
		Map<String, String> params = new HashMap<>();
		params.put("data[photostr]", photo);
		RequestManager.getInstance().addRequest(new FormActionRequest(activity, RequestURI.get(RequestType.PROFILE_UPLOAD_AVATAR),
				"profilepicuploadform", "profilepicuploadpost", params, this, this, null));
	}

	@Override
	public void onResponse(JSONObject response) {
		activity.progressDialog.dismiss();
		try {
			if (response.getString("type").equalsIgnoreCase("success")) {
				// The mark is set only on success, while the value text is shown whatever the
				// type.
				DashboardActivity.markAvatarInvalidated();
			}
			Toast.makeText(activity, response.getString("value"), Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			// A missing key lands here, after the dialog is already dismissed.
			Toast.makeText(activity, R.string.unhandled_exception, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.progressDialog.dismiss();
		Toast.makeText(activity, UiUtils.getErrorMessage(activity, error), Toast.LENGTH_LONG).show();
	}
}
