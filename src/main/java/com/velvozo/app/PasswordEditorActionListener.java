/*
 * The constructor sets either a login screen or a sign-up screen, and the other stays null. The
 * R.id.login action or IME_NULL, as from an Enter key, submits that screen's form and consumes the
 * event. Any other action returns false, so the default handling runs.
 */
package com.velvozo.app;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.velvozo.R;

/**
 * The keyboard's action on the password field sends the login or sign-up form.
 */
final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    final LoginActivity loginActivity;
    final SignUpActivity signUpActivity;

    PasswordEditorActionListener(LoginActivity activity) {
        loginActivity = activity;
        signUpActivity = null;
    }

    PasswordEditorActionListener(SignUpActivity activity) {
        loginActivity = null;
        signUpActivity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        if (id == R.id.login || id == EditorInfo.IME_NULL) {
            if (loginActivity != null) loginActivity.attemptLogin();
            else signUpActivity.attemptSignUp();
            return true;
        }
        return false;
    }
}
