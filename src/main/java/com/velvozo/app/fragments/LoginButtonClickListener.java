/*
 * Debounced click handler for the login button. It starts a login attempt by calling the
 * fragment's attemptLogin, the same entry point the keyboard action uses.
 */
package com.velvozo.app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LoginButtonClickListener extends DebouncingOnClickListener {

    final LoginFragment$$ViewBinder binder;
    final LoginFragment fragment;

    LoginButtonClickListener(LoginFragment$$ViewBinder binder, LoginFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        fragment.attemptLogin();
    }
}
