/*
 * Debounced click handler for the sign-up control. It forwards each click to the fragment's
 * onSignUpTouched to move the user toward registration.
 */
package com.velvozo.app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LoginSignUpClickListener extends DebouncingOnClickListener {

    final LoginFragment$$ViewBinder binder;
    final LoginFragment fragment;

    LoginSignUpClickListener(LoginFragment$$ViewBinder binder, LoginFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        fragment.onSignUpTouched();
    }
}
