/*
 * Walks the settings section inside the dashboard through the flows a user would follow, finding
 * controls by their visible text and reading results from the screen's text or from the test
 * server. Dialogs are located by a button label with awaitDialog and then filled through dialog(),
 * which gives the dialog now shown. The avatar is checked by decoding the bytes the server
 * received. The new password is proved by logging out and logging in again.
 */
package com.velvozo.app;

import static com.velvozo.PostingSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;

import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** A39: the settings screen edits the profile, the password, the public/private status and the avatar on the server. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest extends AppTest {

    @Test
    public void settingsSaveTheProfilePasswordStatusAndAvatar() throws Exception {
        phone();
        DashboardActivity dashboard = dashboard("a39user");
        drawer(dashboard, "Settings");
        // Settings loads inside the dashboard, so the wait is for its first entry to appear.
        AppHarness.settle(() -> find(dashboard.getWindow().getDecorView(), "Edit profile") != null, 5000);

        // Edit profile: a bad email is refused by the server, a good one saved.
        click(dashboard, "Edit profile");
        awaitDialog("Send");
        ((EditText) dialog().findViewById(R.id.editEmail)).setText("not-an-email");
        press("Send");
        assertTrue(AppHarness.settle(() -> screenText(dashboard).contains("Enter a valid email address"), 5000));
        click(dashboard, "Edit profile");
        awaitDialog("Send");
        ((EditText) dialog().findViewById(R.id.editEmail)).setText("a39new@mail.example");
        ((EditText) dialog().findViewById(R.id.editPersianName)).setText("Ann Thirtynine");
        press("Send");
        assertTrue(AppHarness.settle(() -> screenText(dashboard).contains("Your profile was saved"), 5000));

        // Password: a wrong current password is refused in the dialog; the right one changes it.
        click(dashboard, "Change password");
        awaitDialog("Send");
        ((EditText) dialog().findViewById(R.id.editCurrentPass)).setText("wrong1");
        ((EditText) dialog().findViewById(R.id.editNewPass1)).setText("secret2");
        ((EditText) dialog().findViewById(R.id.editNewPass2)).setText("secret2");
        press("Send");
        assertTrue(AppHarness.settle(() -> screenText(dashboard).contains("The current password is wrong"), 5000));
        ((EditText) dialog().findViewById(R.id.editCurrentPass)).setText(AppHarness.PASSWORD);
        press("Send");
        assertTrue(AppHarness.settle(() -> screenText(dashboard).contains("Your password was changed"), 5000));

        // Private: the server's profile turns private.
        click(dashboard, "Profile status");
        awaitDialog("Private profile");
        choose("Private profile");
        // Checked on the server rather than on the label, since that is where the change must
        // land.
        assertTrue(AppHarness.settle(() -> !AppHarness.server().isPublic("a39user"), 5000));

        // Avatar: a gallery picture, cropped, reaches the server as the crop screen cut it.
        click(dashboard, "Select profile picture");
        awaitDialog("Gallery");
        choose("Gallery");
        // The pick is answered with a 300 by 200 green picture written to a file.
        answer(dashboard, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(picture("a39.jpg", 300, 200, Color.GREEN))));
        // The crop request is answered as red, so what reaches the server comes from the crop and
        // not from the gallery file.
        cropAs(dashboard, Color.RED);
        assertTrue(AppHarness.settle(() -> AppHarness.server().avatar("a39user") != null, 8000));
        byte[] sent = AppHarness.server().avatar("a39user");
        Bitmap avatar = BitmapFactory.decodeByteArray(sent, 0, sent.length);
        // A 96 by 96 picture, unlike the 300 by 200 source, shows that the upload is the cropped
        // one.
        assertEquals(96, avatar.getWidth());
        assertEquals(96, avatar.getHeight());

        // The new password logs in on the login screen that logging out shows.
        click(dashboard, "Log out");
        awaitDialog("Yes");
        press("Yes");
        // A wait that never ends early, letting the log out finish before the login screen is
        // looked up.
        AppHarness.settle(() -> false, 1000);
        Activity login = started(dashboard, NewLoginActivity.class);
        Activity next = AppHarness.logIn(login, "a39user", "secret2");
        assertFalse(next instanceof NewLoginActivity);
    }

    @Test
    public void anAvatarThatIsNoPictureEndsTheWait() throws Exception {
        phone();
        DashboardActivity dashboard = dashboard("a39bad");
        drawer(dashboard, "Settings");
        AppHarness.settle(() -> find(dashboard.getWindow().getDecorView(), "Edit profile") != null, 5000);
        click(dashboard, "Select profile picture");
        awaitDialog("Gallery");
        choose("Gallery");
        java.io.File notAPicture = picture("a39bad.jpg", 10, 10, Color.RED);
        // The file is overwritten with plain text, so it can no longer be decoded as a picture.
        java.nio.file.Files.write(notAPicture.toPath(), "not a picture".getBytes());
        answer(dashboard, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(notAPicture)));

        // The crop screen hands the same bytes back: the "Preparing photo" wait ends.
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = request(dashboard, "com.android.camera.action.CROP");
        // The crop's output Uri is written with the same text, so the cropped result cannot be
        // decoded either.
        java.nio.file.Files.write(java.nio.file.Paths.get(((Uri) crop.intent.getParcelableExtra("output")).getPath()), "not a picture".getBytes());
        org.robolectric.Shadows.shadowOf(dashboard).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // Passing means the failed decode ends the wait rather than leaving the progress text up.
        assertTrue(AppHarness.settle(() -> !screenText(dashboard).contains("Preparing photo"), 8000));
    }
}
