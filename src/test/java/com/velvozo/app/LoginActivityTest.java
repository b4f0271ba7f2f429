/*
 * Drives the older LoginActivity directly with Robolectric's buildActivity rather than through the
 * launcher. open makes sure the test server exists before the activity is built. sendForm types
 * both fields, presses sign in, then waits until the login task is gone and the screen has either
 * finished or shown a password error. The tests cover a missing field, a wrong and a right
 * password, a second start by a signed-in user, and the sign-up, recovery and guest links.
 */
package com.velvozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.OlderAccountSteps;
import com.velvozo.R;
import com.velvozo.model.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** B1: the older login screen, started by intent: its field checks, the login and the way on. */
public class LoginActivityTest extends AppTest {

    private static LoginActivity open() {
        // The result is discarded; the call only makes sure the test server exists before the
        // activity starts.
        AppHarness.server();
        return Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
    }

    private static String error(LoginActivity screen, int id) {
        CharSequence error = ((EditText) screen.findViewById(id)).getError();
        // Converts the CharSequence error, or null, so that tests can compare it directly with
        // strings and with assertNull.
        return error == null ? null : error.toString();
    }

    @Test
    public void emptyFieldIsRefused() {
        LoginActivity screen = open();
        // Only the password is filled, so the empty username must be caught on the form.
        AppHarness.type(screen, R.id.password, "secret1");

        screen.findViewById(R.id.sign_in_button).performClick();

        // The error sits on the username alone, and no login task or activity is started, so the
        // check runs before any request is made.
        assertEquals(screen.getString(R.string.error_field_required), error(screen, R.id.username));
        assertNull(error(screen, R.id.password));
        assertNull(screen.loginTask);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private static boolean sendForm(LoginActivity screen, String username, String password) {
        AppHarness.type(screen, R.id.username, username);
        AppHarness.type(screen, R.id.password, password);
        screen.findViewById(R.id.sign_in_button).performClick();
        // Waits up to 30 seconds for either outcome: success finishes the screen, and failure sets
        // an error on the password. Requiring a null loginTask keeps the check from passing while
        // the request is still running. Returns false on a timeout, which the callers assert.
        return AppHarness.settle(() -> screen.loginTask == null && (screen.isFinishing() || error(screen, R.id.password) != null), 30000);
    }

    @Test
    public void goodCredentialsGoOnToMainActivity() {
        // Registers liGood through the older sign-up flow, whose screen must finish.
        assertTrue(OlderAccountSteps.signUp("liGood", "ligood@mail.example").isFinishing());
        LoginActivity screen = open();

        // A wrong password comes back on the form.
        assertTrue(sendForm(screen, "liGood", "wrong-pass"));
        assertEquals(screen.getString(R.string.invalid_username_or_password), error(screen, R.id.password));
        assertFalse(screen.isFinishing());

        // The same screen accepts a second attempt after the error.
        assertTrue(sendForm(screen, "liGood", AppHarness.PASSWORD));
        assertTrue(screen.isFinishing());
        assertEquals("com.velvozo.app.MainActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The signed-in user goes straight on the next time.
        LoginActivity again = open();
        // A new LoginActivity finishes at once and starts MainActivity, because the session from
        // the login above is kept.
        assertTrue(again.isFinishing());
        assertEquals("com.velvozo.app.MainActivity", shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linksOpenSignUpRecoverAPasswordAndLetAGuestIn() {
        LoginActivity screen = open();

        // txtLogin opens SignUpActivity, despite its id.
        screen.findViewById(R.id.txtLogin).performClick();
        assertEquals(SignUpActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Forgot password: the e-mail prompt sends the recovery form and shows the server's answer.
        screen.findViewById(R.id.txtRemember).performClick();
        // The recovery prompt is the latest dialog, and its view is the EditText that receives the
        // address.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(prompt).getView()).setText("nobody@mail.example");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The address has no account, so the expected toast is the server's refusal. The wait
        // allows up to 30 seconds.
        assertTrue(AppHarness.settle(() -> "No account uses this email address".equals(ShadowToast.getTextOfLatestToast()), 30000));

        // Guest entry finishes the login screen, opens MainActivity and leaves User in guest mode.
        screen.findViewById(R.id.guest_button).performClick();
        assertEquals("com.velvozo.app.MainActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertTrue(User.isGuest());
    }
}
