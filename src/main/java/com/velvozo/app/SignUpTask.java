/*
 * Posts the sign-up form to the sign-up endpoint on a background thread and waits there up to 30
 * seconds for the JSON reply. The constructor copies the form values, doInBackground only queues
 * the request and blocks on the future, and onPostExecute, back on the main thread, either closes
 * the screen or puts the form back with field errors or a message. Any failure is stored in the
 * activity's error field and handed on as a null result.
 */
package com.velvozo.app;

import android.os.AsyncTask;
import android.widget.Toast;

import com.android.volley.toolbox.RequestFuture;
import com.velvozo.R;
import com.velvozo.api.request.FormActionRequest;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Sends the sign-up form and waits for the server's answer. On success the screen closes with a
 * toast; otherwise the form comes back with the server's message.
 */
final class SignUpTask extends AsyncTask<Void, Void, JSONObject> {
    final SignUpActivity activity;
    /**
     * Filled once, in the constructor, so edits made to the form after the task is created are not
     * sent.
     */
    final Map<String, String> params = new HashMap<>();

    SignUpTask(SignUpActivity activity) {
        this.activity = activity;
        // Views are read here and not in doInBackground, which runs off the main thread.
        params.put("data[username]", activity.usernameField.getText().toString());
        // Only the email is trimmed; the username and name are sent exactly as typed, and the
        // password comes from the activity's field rather than from a view.
        params.put("data[email]", activity.emailField.getText().toString().trim());
        params.put("data[password]", activity.password);
        params.put("data[name]", activity.nameField.getText().toString());
    }

    @Override
    protected final JSONObject doInBackground(Void... unused) {
        try {
            // The future is both the success and the error listener, so get() either returns the
            // reply or throws with the request's failure.
            RequestFuture<JSONObject> future = RequestFuture.newFuture();
            RequestManager.getInstance().addRequest(new FormActionRequest(activity,
                    RequestURI.get(RequestType.SIGN_UP), "signupform", "signuppost", params, future, future, null));
            // A reply that takes longer than 30000 ms makes get() throw a TimeoutException, which
            // is caught below like any other failure.
            return future.get(30000L, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // Timeouts, interruption and request errors all end here, and the null result makes
            // onPostExecute show the generic retry message.
            activity.error = e;
            return null;
        }
    }

    @Override
    protected final void onPostExecute(JSONObject result) {
        // Cleared first, so the activity's reference is released on every outcome.
        activity.signUpTask = null;
        // The type is compared ignoring case, so {"type":"SUCCESS"} closes the screen; a missing
        // type gives "" and falls through.
        if (result != null && "success".equalsIgnoreCase(result.optString("type"))) {
            Toast.makeText(activity, R.string.signup_success, Toast.LENGTH_LONG).show();
            activity.finish();
            return;
        }
        activity.showProgress(false);
        // Only a "value" that is a JSON object is treated as per-field errors; a string value
        // gives null here and goes to the toast.
        JSONObject fieldErrors = result == null ? null : result.optJSONObject("value");
        if (fieldErrors != null) {
            // The null fallback clears the error on every field the server did not name; for
            // example {"email":"taken"} sets only the email error.
            activity.usernameField.setError(fieldErrors.optString("username", null));
            activity.emailField.setError(fieldErrors.optString("email", null));
            activity.passwordField.setError(fieldErrors.optString("password", null));
            activity.nameField.setError(fieldErrors.optString("name", null));
        } else {
            // A null result means an exception was caught; otherwise the server's "value" text is
            // shown, which is "" when that key is absent.
            Toast.makeText(activity, result == null ? activity.getString(R.string.server_error_retry)
                    : result.optString("value"), Toast.LENGTH_LONG).show();
        }
    }
}
