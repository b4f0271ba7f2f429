/*
 * Signs in a new user that has only the name guest set, then opens MainActivity with the
 * clear-task flag and finishes the login screen.
 */
package com.velvozo.app;

import android.content.Intent;
import android.view.View;

import com.velvozo.model.RequestURI;
import com.velvozo.model.User;

/**
 * Signs in as the guest user, whose requests need no password, and goes on to MainActivity.
 */
final class GuestClickListener implements View.OnClickListener {
    final LoginActivity activity;

    GuestClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        User user = new User();
        user.setUsername("guest");
        // Dispose, sign in, then init is the same order that LoginTask uses when a login succeeds.
        RequestURI.dispose();
        User.signIn(user);
        RequestURI.init();

        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
