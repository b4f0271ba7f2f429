/*
 * Runs when NewLoginActivity calls a(). With a count of 0 it replays any stored username and
 * password into the LoginFragment and starts a login, then schedules the menu icon to become a
 * cross. Any other count schedules the arrow icon instead.
 */
package com.velvozo.app;

import android.os.Handler;

import com.velvozo.R;
import com.velvozo.app.fragments.LoginFragment;

final class NewLoginBackStackListener implements android.support.v4.app.aa {
    final NewLoginActivity activity;

    NewLoginBackStackListener(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        if (activity.b_().d() == 0) {
            // first fragment is shown.
            if (activity.username != null && activity.password != null) {
                // Runs only when both stored values are non-null. The cast needs the fragment in
                // fragment_login_frame_container to be a LoginFragment.
                LoginFragment fragment = (LoginFragment) activity.b_().a(R.id.fragment_login_frame_container);
                String username = activity.username;
                String password = activity.password;
                // Used once: a later return to the first fragment does not log in again.
                activity.username = activity.password = null;
                fragment.mUsernameET.setText(username);
                fragment.mPasswordET.setText(password);
                fragment.attemptLogin();
            }
            // The 500 ms delay is measured on the looper of the thread that runs this listener,
            // since new Handler() binds to it.
            new Handler().postDelayed(new com.velvozo.app.MenuCrossRunnable(this), 500);
        } else {
            new Handler().postDelayed(new com.velvozo.app.MenuArrowRunnable(this), 500);
        }
    }
}
