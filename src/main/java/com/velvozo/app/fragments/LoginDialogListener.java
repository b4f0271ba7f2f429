/*
 * Stores a LoginFragment reference for a material dialogs listener type and declares no methods of
 * its own.
 */
package com.velvozo.app.fragments;

final class LoginDialogListener implements com.afollestad.materialdialogs.p {

    final LoginFragment fragment;

    LoginDialogListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
