/*
 * Debounced click handler for the forgot-password control. It forwards the click to the fragment's
 * onForgotPassClick, which starts the recovery flow.
 */
package com.velvozo.app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LoginForgotPasswordClickListener extends DebouncingOnClickListener {

    final LoginFragment$$ViewBinder binder;
    final LoginFragment fragment;

    LoginForgotPasswordClickListener(LoginFragment$$ViewBinder binder, LoginFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        fragment.onForgotPassClick();
    }
}
