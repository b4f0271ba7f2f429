/*
 * Drives the login screen through its three account paths: signing in, signing up and asking for a
 * password reset, each against accounts made on the server beforehand. Each test launches the app,
 * types into fields found by id and taps buttons. It then waits for a message to appear and checks
 * both the screen and either the sign-in state or the server's record. The recovery dialog's field
 * is reached by walking the dialog's views for the first text field rather than by id.
 */
package com.velvozo.app;

import static com.velvozo.AccountSteps.clickDialogButton;
import static com.velvozo.AccountSteps.dialog;
import static com.velvozo.AccountSteps.screenText;
import static com.velvozo.AccountSteps.shows;
import static com.velvozo.AccountSteps.tap;
import static com.velvozo.AppHarness.type;
import static com.velvozo.AppHarness.visibleText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.velvozo.AccountSteps;
import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.R;
import com.velvozo.model.User;

import org.junit.Test;

/** A2-A4: log in, sign up and recover the password through the login screen. */
public class AccountTest extends AppTest {

    /**
     * Reads every visible string inside a text input layout, including its error line as well as
     * the field, so a validation message can be checked field by field.
     */
    private static String fieldText(Activity screen, int layoutId) {
        return visibleText(screen.findViewById(layoutId));
    }

    @Test
    public void logIn() {
        AccountSteps.registerElsewhere("a2user");
        Activity login = AppHarness.launch();

        tap(login.findViewById(R.id.sign_in_button));
        assertTrue(fieldText(login, R.id.fragment_login_username_textinputlayout).contains("This field is required"));
        assertTrue(fieldText(login, R.id.fragment_login_password_textinputlayout).contains("This field is required"));

        type(login, R.id.username, "a2user");
        type(login, R.id.password, "wrong-password");
        tap(login.findViewById(R.id.sign_in_button));
        // Passing the screen text as the assertion message shows what was on screen if the message
        // never appears within 20 seconds.
        assertTrue(screenText(login), shows(login, "Invalid username or password", 20000));
        // No activity was queued to start, so a failed login leaves the user on this screen.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(User.IsSignedIn());

        // The user has no confirmed number yet, so find friends comes first; the launcher then goes to the dashboard.
        Activity next = AppHarness.logIn(login, "a2user", AppHarness.PASSWORD);
        assertEquals(FindFriendActivity.class, next.getClass());
        assertTrue(User.IsSignedIn());
        assertEquals(DashboardActivity.class, AppHarness.launch().getClass());
    }

    @Test
    public void signUp() {
        AccountSteps.registerElsewhere("a3taken");
        Activity login = AppHarness.launch();
        tap(login.findViewById(R.id.txtSignUp));
        AppHarness.settle(() -> login.findViewById(R.id.fragment_signup_root) != null, 20000);

        type(login, R.id.username, "a3");
        type(login, R.id.email, "not-an-email");
        // Three faults are entered at once, so one tap must show all three messages in the form.
        type(login, R.id.password, "123");
        tap(login.findViewById(R.id.sign_up_button));
        String form = visibleText(login.findViewById(R.id.fragment_signup_root));
        assertTrue(form, form.contains("This username is too short"));
        assertTrue(form, form.contains("This email address is invalid"));
        assertTrue(form, form.contains("This field is required"));

        type(login, R.id.username, "a3taken");
        type(login, R.id.email, "a3other@mail.example");
        type(login, R.id.password, AppHarness.PASSWORD);
        type(login, R.id.name, "A3 Other");
        tap(login.findViewById(R.id.sign_up_button));
        assertTrue(screenText(login), shows(login, "This username is taken", 20000));
        // The sign-up form is still attached, so a refused name keeps the user on the form.
        assertTrue(login.findViewById(R.id.fragment_signup_root) != null);

        // Only username and email change here; the password and name typed earlier are reused,
        // which is why the server profile later reads A3 Other.
        type(login, R.id.username, "a3user");
        type(login, R.id.email, "a3user@mail.example");
        tap(login.findViewById(R.id.sign_up_button));
        // The form closes and the app logs the new user in with the name and password just chosen.
        AppHarness.settle(() -> shadowOf(login).peekNextStartedActivity() != null, 30000);
        assertEquals(FindFriendActivity.class, AccountSteps.next(login).getClass());
        assertTrue(User.IsSignedIn());
        assertEquals("a3user", User.getCurrentUser().getUserName());
        // The name is read from the server's profile, not from the device, to prove the sign-up
        // form actually sent it.
        assertEquals("A3 Other", AccountSteps.act("a3user", "profile/username/a3user/").getAsJsonObject("profile").get("name").getAsString());
    }

    @Test
    public void leavingTheSignUpFormWhileItsSuccessMessageShows() {
        Activity login = AppHarness.launch();
        tap(login.findViewById(R.id.txtSignUp));
        AppHarness.settle(() -> login.findViewById(R.id.fragment_signup_root) != null, 20000);
        type(login, R.id.username, "a3left");
        type(login, R.id.email, "a3left@mail.example");
        type(login, R.id.password, AppHarness.PASSWORD);
        type(login, R.id.name, "A3 Left");
        tap(login.findViewById(R.id.sign_up_button));
        assertTrue(screenText(login), shows(login, login.getString(R.string.signup_success), 20000));

        // Back to the login form before the message goes: the form stays, and signing in works.
        login.onBackPressed();
        // The condition never holds, so this only lets time pass, long enough for the message's
        // own timing to run out.
        AppHarness.settle(() -> false, 5000);
        assertNull(login.findViewById(R.id.fragment_signup_root));
        assertEquals(FindFriendActivity.class, AppHarness.logIn(login, "a3left", AppHarness.PASSWORD).getClass());
    }

    @Test
    public void recoverPassword() {
        AccountSteps.registerElsewhere("a4user");
        Activity login = AppHarness.launch();

        tap(login.findViewById(R.id.txtRemember));
        ((android.widget.EditText) find(dialog().getWindow().getDecorView())).setText("nobody@mail.example");
        clickDialogButton("Send");
        assertTrue(screenText(login), shows(login, "No account uses this email address", 20000));

        tap(login.findViewById(R.id.txtRemember));
        ((android.widget.EditText) find(dialog().getWindow().getDecorView())).setText("a4user@mail.example");
        // Unlike the first address, this one is expected to belong to the account registered at
        // the start, so the server reports a sent mail.
        clickDialogButton("Send");
        assertTrue(screenText(login), shows(login, "We sent you an email to recover your password", 20000));
    }

    /**
     * Depth-first search for the first EditText under v, v itself included; returns null when the
     * tree holds none.
     */
    private static View find(View v) {
        if (v instanceof android.widget.EditText) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        return null;
    }
}
