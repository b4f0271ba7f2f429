/*
 * Checks what the launcher opens: NewLoginActivity when no user is saved, DashboardActivity after
 * a sign-up, and NewLoginActivity again when the saved sign-in files cannot be read.
 */
package com.velvozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.R;

import org.junit.Test;

/** A1: the launcher shows the login screen with no user, and the dashboard to a signed-in user. */
public class LaunchTest extends AppTest {

    @Test
    public void launcherShowsTheLoginScreenWithItsFieldsAndButtons() {
        Activity screen = AppHarness.launch();

        // With no user signed in, the launcher shows the login screen with both fields, the
        // sign-in button and the sign-up and remember links.
        assertEquals(NewLoginActivity.class, screen.getClass());
        assertTrue(screen.findViewById(R.id.username) instanceof EditText);
        assertTrue(screen.findViewById(R.id.password) instanceof EditText);
        assertTrue(screen.findViewById(R.id.sign_in_button) instanceof Button);
        assertTrue(screen.findViewById(R.id.txtSignUp).isShown());
        assertTrue(screen.findViewById(R.id.txtRemember).isShown());
    }

    @Test
    public void launcherTakesASignedInUserToTheDashboard() {
        // signUp leaves the new user signed in, so the next launch skips the login screen.
        AppHarness.signUp("launchuser");

        assertEquals(DashboardActivity.class, AppHarness.launch().getClass());
    }

    @Test
    public void anUnreadableSavedSignInIsDroppedAndTheLauncherShowsTheLoginScreen() throws Exception {
        // The saved sign-in is kept under files/data in two files named by the md5 of "user", with
        // .data and .info endings. Writing three arbitrary bytes into each makes them unreadable.
        java.io.File saved = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "data");
        saved.mkdirs();
        for (String end : new String[]{".data", ".info"})
            java.nio.file.Files.write(new java.io.File(saved, com.velvozo.util.HashUtil.md5("user") + end).toPath(), new byte[]{1, 2, 3});
        // Read as the app's start reads it (VelvozoApp.onCreate).
        assertNull(com.velvozo.model.User.getCurrentUser());

        // Because the unreadable files yield no current user, the launcher falls back to the login
        // screen.
        assertEquals(NewLoginActivity.class, AppHarness.launch().getClass());
    }
}
