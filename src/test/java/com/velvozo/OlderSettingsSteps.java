/*
 * Starts a screen from a given intent, optionally after signing a user up. It then waits for views
 * to show, opens dialogs by clicking, fills and submits those dialogs, and reads which activity a
 * screen started next. Dialogs are found through Robolectric's ShadowDialog record of the latest
 * shown dialog.
 */
package com.velvozo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps the tests of the older build's settings, send and push pieces share. */
public final class OlderSettingsSteps {

    /** Signs a new user up and starts the given screen for them by an explicit intent. */
    public static <T extends Activity> T startSignedIn(String username, Class<T> screen, Intent intent) {
        AppHarness.signUp(username);
        return start(screen, intent);
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // The caller's intent is changed in place to target the screen.
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        // No wait follows setup here; callers wait for the load with shows.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        return activity;
    }

    /** Waits until the view with the id shows (the screen's load has ended). */
    public static boolean shows(Activity activity, int id) {
        // Polls for up to 8 s and answers false when the view never shows.
        return AppHarness.settle(() -> activity.findViewById(id).isShown(), 8000);
    }

    /** Clicks the view with the id and answers the dialog that opened. */
    public static Dialog clickForDialog(Activity activity, int id) {
        // The latest dialog from before the click is kept, so the wait ends only once a different
        // dialog is the latest. If none opens within 2 s, the earlier dialog, or null, is
        // returned.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(id).performClick();
        AppHarness.settle(() -> ShadowDialog.getLatestDialog() != before, 2000);
        return ShadowDialog.getLatestDialog();
    }

    public static EditText field(Dialog dialog, int id) {
        return (EditText) dialog.findViewById(id);
    }

    /** Clicks the dialog's view with the id and waits until the condition holds (the answer came). */
    public static boolean submit(Dialog dialog, int id, java.util.function.BooleanSupplier answered) {
        View button = dialog.findViewById(id);
        button.performClick();
        // The caller's condition decides when the answer came, within 10 s.
        return AppHarness.settle(answered, 10000);
    }

    /** The activity started next from this one, or null. */
    public static Intent nextStarted(Activity activity) {
        // Each call removes the returned intent from Robolectric's queue, so a second call gives
        // the next one.
        return shadowOf(activity).getNextStartedActivity();
    }
}
