/*
 * Drives the login screen: it validates the typed username and password, hashes the password and
 * sends a login request, and it also offers navigation to sign-up and a password-recovery dialog.
 * ButterKnife injects the views in onCreateView, and onViewCreated then builds the loading dialog
 * and the password editor listener, so both exist before any click handler runs. Login and
 * recovery requests go through the RequestManager singleton tagged "login" and "recover", and p()
 * cancels every request under those tags. Results come back through listener classes that are
 * handed this fragment.
 */
package com.velvozo.app.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.velvozo.R;
import com.velvozo.app.VelvozoApp;
import com.velvozo.app.NewLoginActivity;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.FormActionRequest;
import com.velvozo.api.request.GsonRequest;
import com.velvozo.model.LoginResult;
import com.velvozo.util.HashUtil;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class LoginFragment extends ProgressAwareFragment {

    @Bind(R.id.username) public EditText mUsernameET;
    @Bind(R.id.password) public EditText mPasswordET;
    @Bind(R.id.fragment_login_password_textinputlayout) TextInputLayout mPasswordTextInputLayout;
    @Bind(R.id.fragment_login_username_textinputlayout) TextInputLayout mUsernameTextInputLayout;
    @Bind(R.id.fragment_login_container) CoordinatorLayout mContainerLayout;
    @Bind(R.id.sign_in_button) Button mSignInBtn;
    /**
     * Created in onViewCreated rather than per click, so every sign-in attempt reuses one dialog;
     * attemptLogin shows it just before queueing the request.
     */
    MaterialDialog loadingDialog;

    // Shows progress and sends a password recovery request for the given e-mail.
    static void requestPasswordRecovery(LoginFragment fragment, String email) {
        fragment.showProgress();
        Map<String, String> params = new HashMap<>();
        // The e-mail is sent as the single form field data[email].
        params.put("data[email]", email);
        Request request = new FormActionRequest(fragment.f(),
            "http://www.photo-service.example/etc/api/forgetForm", "forgetform", "forgetpost", params,
            new RecoverSuccessListener(fragment), new RecoverFailureListener(fragment),
            new RecoverCompletionListener(fragment));
        // This tag matches the cancelAll call in p(), which drops the request if it is still
        // pending.
        request.setTag("recover");
        RequestManager.getInstance().addRequest(request);
    }

    /**
     * The bundle carries a null username, a null password and a false force-login flag; nothing in
     * this class reads those keys back.
     */
    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        args.putString("extra_username", null);
        args.putString("extra_password", null);
        args.putBoolean("extra_force_login", false);
        LoginFragment fragment = new LoginFragment();
        fragment.f(args);
        return fragment;
    }

    /**
     * Both request tags are cancelled before delegating to super.p(), so Volley stops delivering
     * late login or recovery responses to their listeners.
     */
    @Override
    public final void p() {
        RequestManager.getInstance().getRequestQueue().cancelAll("recover");
        RequestManager.getInstance().getRequestQueue().cancelAll("login");
        super.p();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingDialog = new MaterialDialog.Builder(f()).b(R.string.logging_in_please_wait)
            .d()
            .g();
        mPasswordET.setOnEditorActionListener(new LoginEditorActionListener(this));
    }

    @OnClick(R.id.txtSignUp)void onSignUpTouched() {
        // The username typed so far is passed to the signup fragment, even when it is empty.
        Fragment signup = SignupFragment.newInstance(mUsernameET.getText().toString(),
            (NewLoginActivity) f());
        // Shared-element transitions need API 21, so older devices get a plain replacement with no
        // view pairs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition changeTransform =
                TransitionInflater.from(f()).inflateTransition(R.transition.login_shared_transition);
            Transition explodeTransform =
                TransitionInflater.from(f()).inflateTransition(android.R.transition.move);
            // This fragment and the signup fragment both receive the same two Transition objects.
            ae_2 = changeTransform;
            ab_2 = explodeTransform;
            signup.ad_2 = changeTransform;
            signup.Z = explodeTransform;
            ImageView logo_transition = (ImageView) ButterKnife.findById(S, R.id.imageView1);
            // Each shared view is paired with a name; the sign-in button's name is read from the
            // button itself rather than fixed here.
            C.a()
                .b(R.id.fragment_login_frame_container, signup)
                .a("transaction")
                .a(mUsernameET, "username")
                .a(mPasswordET, "password")
                .a(mSignInBtn, android.support.v4.view.bq.v(mSignInBtn))
                .a(logo_transition, "velvozo_logo")
                .b();
        } else {
            C.a()
                .a()
                .b(R.id.fragment_login_frame_container, signup)
                .a((String) null)
                .b();
        }
    }

    @OnClick(R.id.txtRemember)void onForgotPassClick() {
        // Only builds and shows the prompt; LoginDialogListener and LoginPromptCallback each
        // receive this fragment.
        new MaterialDialog.Builder(f())
            .a(R.string.forgot_pass)
            .b(R.string.forgot_pass_message)
            .f()
            .a(new LoginDialogListener(this))
            .c(R.string.send)
            .d(R.string.cancel)
            .a(new LoginPromptCallback(this))
            .h();
    }

    @OnClick(R.id.sign_in_button)public void attemptLogin() {
        // Old errors are cleared first, so only the problems found in this attempt stay visible.
        mPasswordTextInputLayout.setError(null);
        mUsernameTextInputLayout.setError(null);
        boolean cancel = false;
        View focusView = null;
        final String username = mUsernameET.getText().toString().trim();
        // Both values are trimmed, so surrounding spaces never count: "  ab " becomes "ab", which
        // has length 2 and fails the minimum of 3.
        final String password = mPasswordET.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            mPasswordTextInputLayout.setError(a(R.string.error_field_required));
            focusView = mPasswordET;
            cancel = true;
        } else if (password.length() < 3) {
            mPasswordTextInputLayout.setError(a(R.string.error_invalid_password));
            focusView = mPasswordET;
            cancel = true;
        }
        // Check for a username.
        if (TextUtils.isEmpty(username)) {
            // The username is checked after the password, so when both fail, focusView ends on the
            // username field: with both fields empty, two errors show and focus goes to the
            // username.
            mUsernameTextInputLayout.setError(a(R.string.error_field_required));
            focusView = mUsernameET;
            cancel = true;
        }
        // focusView is non-null whenever cancel is true, because every branch that sets cancel
        // also sets focusView.
        if (cancel) {
            focusView.requestFocus();
        } else {
            VelvozoApp.hideKeyboard(f());
            try {
                loadingDialog.show();
                // The password is hashed with HashUtil.md5, and that result is hashed again with
                // HashUtil.sha1; the unhashed password is still what LoginSuccessListener
                // receives.
                String md5 = HashUtil.md5(password);
                String lpass = HashUtil.sha1(md5);
                String url = "http://www.photo-service.example/etc/api/"
                    + String.format("login/luser/%s/lpass/%s", username, lpass);
                GsonRequest<LoginResult> request =
                    new GsonRequest<>(url, LoginResult.class, new LoginSuccessListener(this,
                        username, password), new LoginFailureListener(this),
                        new LoginCompletionListener(this), "login");
                // Tagged so that p() can cancel it.
                request.setTag("login");
                RequestManager.getInstance().addRequest(request);
            } catch (UnsupportedEncodingException e) {
                // If either exception is thrown, the stack trace is printed and no request is
                // queued.
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
    }
}
