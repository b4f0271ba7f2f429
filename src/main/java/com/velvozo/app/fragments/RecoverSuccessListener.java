/*
 * Volley success callback for a LoginFragment request that returns JSON. It branches on the
 * reply's "type" field. Success hides the keyboard and shows "value" in a snackbar. validateError
 * maps the whole reply through Gson into ErrorResponse and lists each field error in a dialog. Any
 * other type shows "value" in a snackbar.
 */
package com.velvozo.app.fragments;

import android.text.TextUtils;

import com.afollestad.materialdialogs.m;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.velvozo.R;
import com.velvozo.app.VelvozoApp;
import com.velvozo.model.ErrorResponse;
import com.velvozo.util.UiUtils;

import org.json.JSONObject;

/**
 * Handles a JSON reply whose "type" selects success, validation error or any other message.
 */
final class RecoverSuccessListener implements Response.Listener {

    final LoginFragment fragment;

    RecoverSuccessListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        // The cast comes before the try, so only a JSONObject reply reaches the handled branches.
        JSONObject result = (JSONObject) response;
        try {
            // "type" is matched ignoring case. A missing key throws and lands in the catch.
            if (result.getString("type").equalsIgnoreCase("success")) {
                VelvozoApp.hideKeyboard(fragment.f());
                UiUtils.showSnackbar(fragment.mContainerLayout, result.getString("value"));
            } else if (result.getString("type").equalsIgnoreCase("validateError")) {
                Gson gson = new Gson();
                // Gson maps the full reply, so the errors read through getErrors must sit at the
                // top level of the JSON. A null getErrors() throws NullPointerException, and the
                // catch shows the retry message.
                ErrorResponse errorResponse = gson.fromJson(result.toString(), ErrorResponse.class);
                // Each non-empty field error adds "\r\n<label>: <error>", so msg begins with a
                // line break. Email and password errors give two lines.
                String msg = "";
                // Example: errors {username:"taken", name:"too long"} give msg "\r\n<username
                // label>: taken\r\n<name label>: too long". With no non-empty field, msg stays ""
                // and the dialog opens with empty content.
                if (!TextUtils.isEmpty(errorResponse.getErrors().getUsername())) {
                    msg += "\r\n" + fragment.a(R.string.prompt_username) + ": " + errorResponse.getErrors().getUsername();
                }
                if (!TextUtils.isEmpty(errorResponse.getErrors().getEmail())) {
                    msg += "\r\n" + fragment.a(R.string.prompt_email) + ": " + errorResponse.getErrors().getEmail();
                }
                if (!TextUtils.isEmpty(errorResponse.getErrors().getName())) {
                    msg += "\r\n" +
                            fragment.a(R.string.prompt_name) + ": " + errorResponse.getErrors().getName();
                }
                if (!TextUtils.isEmpty(errorResponse.getErrors().getPassword())) {
                    msg += "\r\n" + fragment.a(R.string.prompt_password) + ": " + errorResponse.getErrors().getPassword();
                }
                // Validation errors go to a dialog. Other outcomes use a snackbar.
                new m(fragment.f())
                        .a(R.string.Error)
                        .b(msg)
                        .c(R.string.ok)
                        .h();
            } else {
                // Any other type, such as "error", shows the server's own "value" text rather than
                // a local string.
                UiUtils.showSnackbar(fragment.mContainerLayout, result.getString("value"));
            }
        } catch (Exception e) {
            // Any failure, including a missing "type" or "value", shows the generic retry message.
            UiUtils.showSnackbar(fragment.mContainerLayout, fragment.a(R.string.server_error_retry));
        }
    }
}
