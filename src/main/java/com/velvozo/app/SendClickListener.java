/*
 * Checks the comment box, then posts its text through the photo's comment form while a
 * non-cancelable progress dialog shows. The dialog is created on the activity on the first send
 * and reused for later ones. On success the box is cleared and the list reloads. On failure the
 * server's value or the Volley error message shows as a toast.
 */
package com.velvozo.app;

import android.app.ProgressDialog;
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
import com.velvozo.util.UiUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the typed comment on the photo through the comment form. An empty box sends nothing; a
 * sent comment clears the box and the list loads again.
 */
final class SendClickListener implements View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener {

    final CommentListActivity activity;

    SendClickListener(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String text = activity.commentInput.getText().toString();
        // Only this check trims, so a box of only spaces counts as empty, but the text sent keeps
        // its leading and trailing spaces.
        if (TextUtils.isEmpty(text.trim())) {
            activity.commentInput.setError(activity.getString(R.string.frag_write_comment));
            return;
        }
        if (activity.progressDialog == null) {
            activity.progressDialog = new ProgressDialog(activity);
            // Non-cancelable, so it stays up until one of the two callbacks dismisses it.
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.setMessage(activity.getString(R.string.sending_comment));
        }
        activity.progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("data[comment_body]", text);
        RequestManager.getInstance().addRequest(new FormActionRequest(activity,
                RequestURI.get(RequestType.POST_COMMENT, activity.photoId), "commentnewform",
                "commentnewpost", params, this, this, null));
    }

    @Override
    public void onResponse(JSONObject json) {
        activity.progressDialog.dismiss();
        // A missing type gives an empty string, which falls to the else branch and toasts the
        // value.
        if ("success".equalsIgnoreCase(json.optString("type"))) {
            activity.commentInput.setText("");
            // Reloads the list through the activity's onRefreshStarted, passing its list view.
            activity.onRefreshStarted(activity.getListView());
        } else {
            Toast.makeText(activity, json.optString("value"), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, UiUtils.getErrorMessage(activity, error), Toast.LENGTH_LONG).show();
    }
}
