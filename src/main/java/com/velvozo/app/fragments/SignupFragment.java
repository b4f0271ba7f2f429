/*
 * Collects username, email, password and display name, checks them locally, and posts them as a
 * signup form only once every check passes. attemptSignUp shows progress before queuing the
 * request tagged tag_signup_req. onRequestFinished hides the progress, and o() cancels the request
 * by that tag. onResponse reads the JSON "type": success shows a snackbar with a
 * SignupSnackbarCallback when a listener was supplied, error shows the server's "value" text, and
 * validateError lists each field's message in a dialog. Network failures show a retry snackbar.
 */
package com.velvozo.app.fragments;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvozo.R;
import com.velvozo.app.VelvozoApp;
import com.velvozo.cache.network.CompletionCallback;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.FormActionRequest;
import com.velvozo.model.ErrorResponse;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;
import com.velvozo.util.UiUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class SignupFragment extends FormFragment implements Response.ErrorListener, Response.Listener, CompletionCallback {

    @Bind(R.id.fragment_signup_root)
    CoordinatorLayout mRootContainer;
    @Bind(R.id.email)
    EditText mEmailET;
    @Bind(R.id.password)
    EditText mPasswordET;
    @Bind(R.id.name)
    EditText mNameET;
    @Bind(R.id.username)
    EditText mUsernameET;

    /**
     * Set only by newInstance and kept in this field, not in the argument bundle. While it is
     * null, a successful signup shows nothing.
     */
    CredentialsListener listener;

    @OnClick(R.id.sign_up_button)
    void attemptSignUp() {

        // Reset errors.
        UiUtils.clearInputError(mEmailET);
        UiUtils.clearInputError(mPasswordET);
        UiUtils.clearInputError(mUsernameET);
        UiUtils.clearInputError(mNameET);

        // Email and password are trimmed before checking and sending; username and name are sent
        // as typed.
        String email = mEmailET.getText().toString().trim();
        String password = mPasswordET.getText().toString().trim();

        // Check for a valid password.
        boolean cancel = false;
        View focusView = null;
        // A password must be non-empty and at least 6 characters after trimming, so "  abc12  "
        // fails as 5 characters.
        if (TextUtils.isEmpty(password)) {
            UiUtils.setInputError(mPasswordET, a(R.string.error_field_required));
            focusView = mPasswordET;
            cancel = true;
        } else if (password.length() < 6) {
            UiUtils.setInputError(mPasswordET, a(R.string.error_invalid_password));
            focusView = mPasswordET;
            cancel = true;
        }

        // Check for a valid email address.
        if (!VelvozoApp.isValidEmail(email)) {
            UiUtils.setInputError(mEmailET, a(R.string.error_invalid_email_sign_up));
            focusView = mEmailET;
            cancel = true;
        }

        // Check for a valid username.
        if(TextUtils.isEmpty(mUsernameET.getText().toString())){
            UiUtils.setInputError(mUsernameET, a(R.string.error_field_required));
            focusView = mUsernameET;
            cancel = true;
        }else if(mUsernameET.length() < 4){
            UiUtils.setInputError(mUsernameET, a(R.string.error_invalid_username));
            focusView = mUsernameET;
            cancel = true;
        }

        // Check for a valid display name
        if(TextUtils.isEmpty(mNameET.getText().toString())){
            UiUtils.setInputError(mNameET, a(R.string.error_field_required));
            focusView = mNameET;
            cancel = true;
        }

        // All four checks always run, so focusView is the last failing field in check order. With
        // a short password and an empty name, focus goes to the name field.
        if (cancel) {
            // There was an error; don't attempt signup and focus the last
            // checked form field with an error.
            focusView.requestFocus();
        } else {
            // Sign up!
            String[] credentials = {mUsernameET.getText().toString(), email, password, mNameET.getText().toString()};
            showProgress();

            HashMap<String, String> params = new HashMap<>();
            params.put("data[username]", credentials[0]);
            params.put("data[email]", credentials[1]);
            params.put("data[password]", credentials[2]);
            params.put("data[name]", credentials[3]);

            FormActionRequest request = new FormActionRequest(f(),
                    RequestURI.get(RequestType.SIGN_UP),
                    "signupform",
                    "signuppost",
                    params, this, this, this);
            // The tag lets o() cancel a pending signup.
            request.setTag("tag_signup_req");
            RequestManager.getInstance().addRequest(request);
        }
    }

    /**
     * Empty constructor for instantiating by android OS
     */
    public SignupFragment() {
    }

    /**
     * The username is put in the bundle only when non-empty, so the username field is prefilled
     * only in that case.
     */
    public static SignupFragment newInstance(String username, CredentialsListener listener) {
        Bundle b = new Bundle();
        if (!TextUtils.isEmpty(username)) {
            b.putString("extra_username", username);
        }

        SignupFragment f = new SignupFragment();
        f.listener = listener;
        f.f(b);

        return f;
    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_signup, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public final void a(View v, Bundle savedInstanceState) {
        super.a(v, savedInstanceState);
        if (r.containsKey("extra_username"))
            mUsernameET.setText(r.getString("extra_username"));

        // Add an OnEditorActionListener on password ET
        mPasswordET.setOnEditorActionListener(new SignupEditorActionListener(this));
    }

    @Override
    public final void d() {
        super.d();
        // Releases the bound views; the binder's unbind then sets mRootContainer and the four
        // inputs to null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The try_again action is handled by a SignupClickListener holding this fragment.
        Snackbar.a(mRootContainer, R.string.server_error_retry, Snackbar.LENGTH_LONG)
                .a(R.string.try_again, new SignupClickListener(this))
                .a();
    }


    @Override
    public void onResponse(Object response) {
        JSONObject cacheEntry = (JSONObject) response;
        try {

            // Both flags are false when "type" is missing, which sends control to the last branch.
            final boolean success = cacheEntry.has("type")
                    && "success".equalsIgnoreCase(cacheEntry.getString("type"));

            final boolean error = cacheEntry.has("type")
                    && "error".equalsIgnoreCase(cacheEntry.getString("type"));

            if (success) {

                if (listener != null) {
                    Snackbar snackbar = Snackbar.a(mRootContainer, R.string.signup_success,
                            Snackbar.LENGTH_LONG);
                    snackbar.c = new SignupSnackbarCallback(this);
                    snackbar.a();
                }

            } else if (error) {
                Snackbar.a(mRootContainer, cacheEntry.getString("value"),
                        Snackbar.LENGTH_LONG).a();

            } else {

                // If "type" is absent, getString throws here and the catch shows the retry
                // snackbar. Types other than validateError are ignored.
                if (cacheEntry.getString("type").equalsIgnoreCase("validateError")) {

                    ErrorResponse validationError = new Gson().fromJson(cacheEntry.toString(),
                            ErrorResponse.class);

                    // Each non-empty field error adds a line made of \r\n, the field's prompt
                    // label, a colon and the message. A username error "taken" adds "\r\n<username
                    // label>: taken", so the text begins with a line break.
                    String msg = "";
                    if (!TextUtils.isEmpty(validationError.getErrors().getUsername()))
                        msg += "\r\n" + a(R.string.prompt_username) + ": " + validationError.getErrors().getUsername();
                    if (!TextUtils.isEmpty(validationError.getErrors().getEmail()))
                        msg += "\r\n" + a(R.string.prompt_email) + ": " + validationError.getErrors().getEmail();
                    if (!TextUtils.isEmpty(validationError.getErrors().getName()))
                        msg += "\r\n" + a(R.string.prompt_name) + ": " + validationError.getErrors().getName();
                    if (!TextUtils.isEmpty(validationError.getErrors().getPassword()))
                        msg += "\r\n" + a(R.string.prompt_password) + ": " + validationError.getErrors().getPassword();

                    new com.afollestad.materialdialogs.m(f())
                            .a(R.string.Error)
                            .b(msg)
                            .c(R.string.ok)
                            .h();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Snackbar.a(mRootContainer, R.string.server_error_retry, Snackbar.LENGTH_LONG).a();
        }
    }

    @Override
    public final void onRequestFinished() {
        hideProgress();
    }

    @Override
    public final void o() {
        super.o();
        // Cancels a signup still pending under tag_signup_req after the superclass step.
        RequestManager.getInstance().getRequestQueue().cancelAll("tag_signup_req");
    }
}
