/*
 * Exercises the settings activity directly: open() starts it for a freshly signed-in user and
 * waits for its main container, and each test opens a dialog from a toggle, fills its fields and
 * submits. OlderSettingsSteps.submit clicks the given button and reports whether the given
 * condition came true, which lets a test wait either for a field error or for the dialog closing.
 * Each test ends by starting a second screen in the same session, so what it checks must have been
 * read back from the server rather than kept in the first screen.
 */
package com.velvozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.OlderSettingsSteps;
import com.velvozo.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The older build's settings screen, started by intent for a signed-in user. */
public class SettingsActivityTest extends AppTest {

    private static SettingsActivity open(String user) {
        SettingsActivity screen = OlderSettingsSteps.startSignedIn(user, SettingsActivity.class, new Intent());
        // On failure the message carries the screen's visible text, to show what loaded instead.
        assertTrue("settings did not load:\n" + AppHarness.visibleText(screen.getWindow().getDecorView()),
                OlderSettingsSteps.shows(screen, R.id.main_containar));
        return screen;
    }

    @Test
    public void editProfileIsSavedOnTheServerAndABadEmailIsRefused() {
        SettingsActivity screen = open("setedit");
        Dialog dialog = OlderSettingsSteps.clickForDialog(screen, R.id.profileInfoToggle);
        // The dialog opens filled in from the account, whose email is the username at
        // mail.example.
        assertEquals("setedit@mail.example", OlderSettingsSteps.field(dialog, R.id.editEmail).getText().toString());

        OlderSettingsSteps.field(dialog, R.id.editEmail).setText("not-an-email");
        // The wait ends once the email field carries an error; the dialog must still be up,
        // because a refused save never closes it.
        assertTrue(OlderSettingsSteps.submit(dialog, R.id.btnEditProfile,
                () -> OlderSettingsSteps.field(dialog, R.id.editEmail).getError() != null));
        assertEquals("Enter a valid email address", OlderSettingsSteps.field(dialog, R.id.editEmail).getError().toString());
        assertTrue(dialog.isShowing());

        OlderSettingsSteps.field(dialog, R.id.editEmail).setText("setedit.new@mail.example");
        OlderSettingsSteps.field(dialog, R.id.editAbout).setText("I take pictures");
        assertTrue(OlderSettingsSteps.submit(dialog, R.id.btnEditProfile, () -> !dialog.isShowing()));
        assertEquals("Your profile was saved", ShadowToast.getTextOfLatestToast());

        // A fresh screen loads the profile from the server again.
        SettingsActivity again = OlderSettingsSteps.start(SettingsActivity.class, new Intent());
        assertTrue(OlderSettingsSteps.shows(again, R.id.main_containar));
        Dialog reopened = OlderSettingsSteps.clickForDialog(again, R.id.profileInfoToggle);
        assertEquals("setedit.new@mail.example", OlderSettingsSteps.field(reopened, R.id.editEmail).getText().toString());
        assertEquals("I take pictures", OlderSettingsSteps.field(reopened, R.id.editAbout).getText().toString());
    }

    @Test
    public void passwordChangeRefusesAWrongCurrentPasswordAndTakesTheNewOne() {
        SettingsActivity screen = open("setpass");
        Dialog dialog = OlderSettingsSteps.clickForDialog(screen, R.id.passwordToogle);
        OlderSettingsSteps.field(dialog, R.id.editCurrentPass).setText("wrong-one");
        OlderSettingsSteps.field(dialog, R.id.editNewPass1).setText("secret2");
        OlderSettingsSteps.field(dialog, R.id.editNewPass2).setText("secret3");
        // A plain click with no wait: the mismatch between the two new passwords is flagged at
        // once with the app's own string, before the current password is looked at.
        dialog.findViewById(R.id.btnEditPass).performClick();
        assertEquals(screen.getString(R.string.newpass_and_repeat_must_be_equal),
                OlderSettingsSteps.field(dialog, R.id.editNewPass2).getError().toString());

        OlderSettingsSteps.field(dialog, R.id.editNewPass2).setText("secret2");
        // With the new passwords matching, the wrong current password is only reported later, so
        // this error has to be awaited.
        assertTrue(OlderSettingsSteps.submit(dialog, R.id.btnEditPass,
                () -> OlderSettingsSteps.field(dialog, R.id.editCurrentPass).getError() != null));
        assertEquals("The current password is wrong", OlderSettingsSteps.field(dialog, R.id.editCurrentPass).getError().toString());
        assertTrue(dialog.isShowing());

        // The password the account was made with, which passes as the current one where
        // "wrong-one" did not.
        OlderSettingsSteps.field(dialog, R.id.editCurrentPass).setText(AppHarness.PASSWORD);
        assertTrue(OlderSettingsSteps.submit(dialog, R.id.btnEditPass, () -> !dialog.isShowing()));
        assertEquals("Your password was changed", ShadowToast.getTextOfLatestToast());

        // The server now knows the user only by the new password, which the app signs its requests with.
        SettingsActivity again = OlderSettingsSteps.start(SettingsActivity.class, new Intent());
        assertTrue(OlderSettingsSteps.shows(again, R.id.main_containar));
        // Reading a name back on the fresh screen shows its requests were accepted after the
        // change.
        assertEquals("Name of setpass", profileName(again));
    }

    private static String profileName(SettingsActivity screen) {
        Dialog dialog = OlderSettingsSteps.clickForDialog(screen, R.id.profileInfoToggle);
        String name = OlderSettingsSteps.field(dialog, R.id.editPersianName).getText().toString();
        // Dismissed so the dialog opened only to read the name is not left over the screen.
        dialog.dismiss();
        return name;
    }

    @Test
    public void publicProfileTurnsPrivateOnTheServer() {
        SettingsActivity screen = open("setpriv");
        TextView status = (TextView) screen.findViewById(R.id.btnProfileStatus);
        assertEquals(screen.getString(R.string.profile_public), status.getText().toString());

        Dialog dialog = OlderSettingsSteps.clickForDialog(screen, R.id.btnProfileStatus);
        ListView list = (ListView) dialog.findViewById(android.R.id.list);
        // Waits for the list to lay out both its rows; the second, at position 1, is then clicked
        // with id 1.
        AppHarness.settle(() -> list.getChildCount() == 2, 1000);
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertTrue(AppHarness.settle(() -> status.getText().toString().equals(screen.getString(R.string.profile_private)), 8000));
        // Choosing an item both updates the status label and closes the dialog.
        assertFalse(dialog.isShowing());

        SettingsActivity again = OlderSettingsSteps.start(SettingsActivity.class, new Intent());
        assertTrue(OlderSettingsSteps.shows(again, R.id.main_containar));
        assertEquals(screen.getString(R.string.profile_private),
                ((TextView) again.findViewById(R.id.btnProfileStatus)).getText().toString());
    }
}
