/*
 * Opens SignUpActivity on top of the login screen; the login screen is not finished, so back
 * returns to it.
 */
package com.velvozo.app;

import android.content.Intent;
import android.view.View;

/**
 * The login screen's link to the sign-up form.
 */
final class LoginLinkClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginLinkClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, SignUpActivity.class));
    }
}
