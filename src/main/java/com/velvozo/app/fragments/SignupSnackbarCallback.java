/*
 * When a(snackbar, event) fires, passes the typed username and password to the fragment's
 * CredentialsListener, whatever the event code. Only mUsernameET is checked, so mPasswordET must
 * be bound whenever it is.
 */
package com.velvozo.app.fragments;

import android.support.design.widget.Snackbar;

final class SignupSnackbarCallback extends android.support.design.widget.bh {
    final SignupFragment fragment;

    SignupSnackbarCallback(SignupFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void a(Snackbar snackbar, int event)
    {
        super.a(snackbar, event);
        // The fields are unbound once the user has left the sign-up screen.
        if (this.fragment.mUsernameET != null)
            this.fragment.listener.onCredentials(this.fragment.mUsernameET.getText().toString(), this.fragment.mPasswordET.getText().toString());
    }
}
