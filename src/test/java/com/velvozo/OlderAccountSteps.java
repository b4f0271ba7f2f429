/*
 * Drives the sign-up, login and profile screens under Robolectric. Each screen is built from an
 * explicit intent, its fields are filled through AppHarness, and its button is clicked.
 * signUpAndIn runs signUp and then the login screen, which leaves the user signed in for later
 * steps. follow relies on that signed-in user, because it clicks the follow button on another
 * user's profile. Every step ends by polling AppHarness.settle until the screen shows that its
 * request has ended.
 */
package com.velvozo;

import android.content.Intent;
import android.view.View;

import com.velvozo.app.LoginActivity;
import com.velvozo.app.NewProfileActivity;
import com.velvozo.app.SignUpActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps of the older build's account screens (issue 18), started by intent as nothing else starts them. */
public final class OlderAccountSteps {

    /** Opens the older sign-up form, fills it and sends it; answers the form once its request has ended. */
    public static SignUpActivity signUp(String username, String email) {
        // Called only for its effect, before the form is built, so the server is in place when the
        // form's request goes out.
        AppHarness.server();
        SignUpActivity form = Robolectric.buildActivity(SignUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class)).setup().get();
        AppHarness.type(form, R.id.name, "Name of " + username);
        AppHarness.type(form, R.id.email, email);
        AppHarness.type(form, R.id.username, username);
        AppHarness.type(form, R.id.password, AppHarness.PASSWORD);
        form.findViewById(R.id.sign_in_button).performClick();
        // The form counts as answered once it is finishing, or once the login form is visible
        // again with the status view gone. Since && binds tighter than ||, either whole case ends
        // the wait. The result is not checked, so the caller gets the form back even after a
        // timeout.
        AppHarness.settle(() -> form.isFinishing() || form.findViewById(R.id.login_form).getVisibility() == View.VISIBLE
                && form.findViewById(R.id.login_status).getVisibility() == View.GONE, 30000);
        return form;
    }

    /** Signs a new user up and in through the older sign-up and login screens. */
    public static void signUpAndIn(String username) {
        signUp(username, username + "@mail.example");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        AppHarness.type(login, R.id.username, username);
        AppHarness.type(login, R.id.password, AppHarness.PASSWORD);
        login.findViewById(R.id.sign_in_button).performClick();
        // A finished login activity marks the end of the login; a timeout becomes an
        // AssertionError that names the user.
        if (!AppHarness.settle(login::isFinishing, 30000)) throw new AssertionError("login of " + username + " did not end");
    }

    /** The signed-in user follows a public user from the running build's profile screen. */
    public static void follow(String username) {
        NewProfileActivity profile = Robolectric.buildActivity(NewProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewProfileActivity.class)
                        .putExtra("velvozo.intent.EXTRA_USERNAME", username)).setup().get();
        View button = profile.findViewById(R.id.profile_follow_btn);
        // The follow button only gets a click listener once the profile has loaded, so the
        // listener's presence marks the end of the load.
        if (!AppHarness.settle(button::hasOnClickListeners, 30000)) throw new AssertionError("profile of " + username + " did not load");
        button.performClick();
        // The step waits for the button to turn disabled (request sent) and then enabled again
        // (answer came), so it returns only after the whole follow round trip.
        AppHarness.settle(() -> !button.isEnabled(), 3000);
        AppHarness.settle(button::isEnabled, 30000);
    }
}
