/*
 * Handles the buttons of the password recovery prompt. Confirming takes the text from
 * materialDialog.g() as the username and passes it to the fragment's static recovery request. The
 * negative button runs only the base behaviour.
 */
package com.velvozo.app.fragments;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;

final class LoginPromptCallback extends n {

    final LoginFragment fragment;

    LoginPromptCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(h materialDialog) {
        super.a(materialDialog);
        String username = materialDialog.g().getText().toString();
        LoginFragment.requestPasswordRecovery(fragment, username);
    }

    @Override
    public final void b(h materialDialog) {
        super.b(materialDialog);
    }
}
