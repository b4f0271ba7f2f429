/*
 * Lets the keyboard submit the login form. Only the login action id or IME_NULL trigger
 * attemptLogin.
 */
package com.velvozo.app.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.velvozo.R;

final class LoginEditorActionListener implements TextView.OnEditorActionListener {

    final LoginFragment fragment;

    LoginEditorActionListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        // IME_NULL is the id reported when Enter is pressed without a specific IME action. Any
        // other id returns false, so default handling continues.
        if (id == R.id.login || id == EditorInfo.IME_NULL) {
            fragment.attemptLogin();
            return true;
        }
        return false;
    }
}
