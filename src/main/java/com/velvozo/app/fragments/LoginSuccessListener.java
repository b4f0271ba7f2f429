/*
 * Handles the login response. A success result stores the credentials and salt as the signed-in
 * user, records the profile's public flag, and rebuilds request URIs around the sign-in. It then
 * routes to the dashboard or the friend finder and finishes the login activity. Any other result
 * type shows an invalid username or password dialog and changes nothing.
 */
package com.velvozo.app.fragments;

import android.content.Intent;

import com.afollestad.materialdialogs.m;
import com.android.volley.Response;
import com.velvozo.R;
import com.velvozo.app.DashboardActivity;
import com.velvozo.app.FindFriendActivity;
import com.velvozo.model.LoginResult;
import com.velvozo.model.RequestURI;
import com.velvozo.model.User;
import com.velvozo.util.Prefs;

final class LoginSuccessListener implements Response.Listener {

    /**
     * These are the credentials from when the request was made. The response contributes only the
     * salt.
     */
    final String username, password;
    final LoginFragment fragment;

    LoginSuccessListener(LoginFragment fragment, String username, String password) {
        this.fragment = fragment;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void onResponse(Object response) {
        LoginResult loginResult = (LoginResult) response;
        // Only the exact type string success counts as a login. Every other value falls through to
        // the error dialog.
        if ("success".equals(loginResult.type)) {
            User user = new User();
            user.setUsername(username);
            user.setPassword(password);
            user.setPasswordSalt(loginResult.passsalt);
            com.b.a.a_2.a(username);
            Prefs.putBoolean("pref_key_is_public", loginResult.profile.isPublic());
            // RequestURI is disposed before User.signIn and initialised after it, so init runs
            // with the new user already signed in.
            RequestURI.dispose();
            User.signIn(user);
            RequestURI.init();

            // A confirm mobile status sets the activate-account flag and opens the dashboard. Any
            // other status opens the friend finder with CLEAR_TOP and CLEAR_TASK set.
            if (loginResult.profilemobile_status.equals("confirm")) {
                Prefs.putBoolean("pref_activate_account", true);
                Intent intent = new Intent(fragment.f(), DashboardActivity.class);
                fragment.a(intent);
            } else {
                FindFriendActivity.start(fragment.f(), 2,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            // Both success branches finish the host activity, so Back does not return to the login
            // screen.
            fragment.f().finish();
        } else {
            new m(fragment.f())
                    .a(R.string.Error)
                    .b(R.string.invalid_username_or_password)
                    .c(R.string.close)
                    .h();
        }
    }
}
