/*
 * One click listener shared by the login and sign-up forms: the chosen constructor sets one
 * activity field and leaves the other null, and a click runs that form's attempt method.
 */
package com.velvozo.app;

import android.view.View;

/**
 * The form's button sends the login or sign-up form.
 */
final class SignInClickListener implements View.OnClickListener {
    final LoginActivity loginActivity;
    final SignUpActivity signUpActivity;

    SignInClickListener(LoginActivity activity) {
        loginActivity = activity;
        signUpActivity = null;
    }

    SignInClickListener(SignUpActivity activity) {
        loginActivity = null;
        signUpActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Dispatch depends on which field is non-null, and the login field is tested first.
        if (loginActivity != null) loginActivity.attemptLogin();
        else signUpActivity.attemptSignUp();
    }
}
