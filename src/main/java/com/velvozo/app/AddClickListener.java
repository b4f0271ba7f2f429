/*
 * Creates a new album from PhotoSendActivity in three steps, all held by this one object. The view
 * click builds and shows the dialog, the dialog's OK builds the form and sends it, and the Volley
 * answer reports back. State is shared through the activity's fields: categorySpinner, dialog and
 * progressDialog are set there. The title field is kept here between the first and second step.
 * activity.categories must be loaded before the click, because the spinner is filled from it.
 */
package com.velvozo.app;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvozo.R;
import com.velvozo.api.request.FormActionRequest;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.model.Category;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;
import com.velvozo.util.UiUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The send screen's "+": asks for a new album's title and category, creates it on the server and
 * loads the album list again.
 */
final class AddClickListener implements View.OnClickListener, DialogInterface.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener {
	final PhotoSendActivity activity;
	/**
	 * Set on each view click and read by the OK handler, so OK always reads the last dialog built.
	 */
	private EditText titleField;

	AddClickListener(PhotoSendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		View content = LayoutInflater.from(activity).inflate(R.layout.dialog_create_album, null);
		titleField = (EditText) content.findViewById(R.id.edit_text_album_title);
		// Stored on the activity, replacing any earlier spinner; the OK handler reads it from
		// there.
		activity.categorySpinner = (Spinner) content.findViewById(R.id.spinner1);
		ArrayList<String> titles = new ArrayList<>();
		for (Category category : activity.categories) {
			titles.add(category.getTitle());
		}
		activity.categorySpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, titles));
		activity.dialog = new AlertDialog.Builder(activity).setTitle(R.string.new_album).setView(content)
				.setPositiveButton(R.string.ok, this).setNegativeButton(R.string.cancel, null).create();
		activity.dialog.show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int position = activity.categorySpinner.getSelectedItemPosition();
		// No selection (-1) or position 0 stops here with a toast, and nothing is sent.
		if (position <= 0) {
			Toast.makeText(activity, R.string.please_select_an_album, Toast.LENGTH_LONG).show();
			return;
		}
		Map<String, String> params = new HashMap<>();
		params.put("data[title]", titleField.getText().toString());
		params.put("data[categoryid]", activity.categories.get(position - 1).getId());
		// Kept on the activity so that both answer handlers can dismiss it.
		activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.sending_data));
		RequestManager.getInstance().addRequest(new FormActionRequest(activity, RequestURI.get(RequestType.POST_ALBUM),
				"albumnewform", "albumnewpost", params, this, this, null));
	}

	@Override
	public void onResponse(JSONObject response) {
		activity.progressDialog.dismiss();
		try {
			Toast.makeText(activity, response.getString("value"), Toast.LENGTH_LONG).show();
			// The server's value text is shown whatever the type. Only type "success" reloads the
			// albums, so the new album appears in the list.
			if (response.getString("type").equalsIgnoreCase("success")) {
				new LoadAlbumsTask(activity).execute();
			}
		} catch (Exception e) {
			// A missing value or type key lands here; the progress dialog is already dismissed by
			// then.
			Toast.makeText(activity, R.string.server_error_retry, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Dismissed first, so the screen is freed whatever the error.
		activity.progressDialog.dismiss();
		Toast.makeText(activity, UiUtils.getErrorMessage(activity, error), Toast.LENGTH_LONG).show();
	}
}
