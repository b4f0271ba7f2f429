/*
 * Checks the push path from GCMReceiver to GCMService to the status bar. push() broadcasts a
 * message to the receiver, lets the main looper deliver it, then finds the GCMService start it
 * caused and runs that intent by hand. Every push replaces the single notification: the first one
 * opens the screen its type routes to, and from the third on it lists all messages and opens the
 * notifications list. theOnlyNotification asserts that there is exactly one.
 */
package com.velvozo.gcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.model.FragmentType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The older build's push path: a message given to GCMReceiver reaches GCMService, which shows one notification. */
public class GCMServiceTest extends AppTest {

    /** Hands a push to the receiver by an explicit intent and runs the service it starts. */
    private static void push(String actType, String text) {
        // The actType and text are pasted into the JSON without escaping, so they must not contain
        // quotes or backslashes.
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setClassName(app, GCMReceiver.class.getName())
                .putExtra("notify", "{\"act_type\":\"" + actType + "\",\"notify_txt\":\"" + text + "\",\"username\":\"gcmfriend\"}"));
        // Idling the main looper delivers the broadcast, so the receiver has run and asked for the
        // service start.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        // Other recorded starts, from sign-up among others, are skipped until one for GCMService
        // that carries the message.
        while (!GCMService.class.getName().equals(started.getComponent().getClassName()) || !started.hasExtra("notify")) {
            started = shadowOf(app).getNextStartedService();
        }
        // The intent service's handler is run at once on this thread, so the notification exists
        // when push returns.
        Robolectric.buildIntentService(GCMService.class, started).create().handleIntent();
    }

    private static Notification theOnlyNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must exist, since each push replaces the last.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void aMessageGivenToTheReceiverMakesOneNotificationThatOpensTheRoutedScreen() {
        AppHarness.signUp("gcmpush");

        // A "user_mobilerelone" message routes to the sender's profile.
        push("user_mobilerelone", "gcmfriend joined from your contacts");
        // The saved intent is the one inside the notification's PendingIntent, which a tap would
        // start.
        Intent opens = shadowOf(theOnlyNotification().contentIntent).getSavedIntent();
        assertEquals("com.velvozo.app.MainActivity", opens.getComponent().getClassName());
        assertEquals(FragmentType.PROFILE.ordinal(), opens.getIntExtra("velvozo.intent.EXTRA_FRAGMENT_ID", -1));
        assertEquals("gcmfriend", opens.getStringExtra("velvozo.intent.EXTRA_USERNAME"));

        // From the third message on, the one notification gathers them and opens the notifications list.
        push("photo_like", "gcmfriend liked your photo");
        push("user_comment", "gcmfriend commented on your photo");
        Notification gathered = theOnlyNotification();
        opens = shadowOf(gathered.contentIntent).getSavedIntent();
        assertEquals("com.velvozo.app.BrowseActivity", opens.getComponent().getClassName());
        assertEquals(FragmentType.NOTIFICATIONS.ordinal(), opens.getIntExtra("velvozo.intent.EXTRA_FRAGMENT_ID", -1));
        // The gathered text lists the messages newest first, one per line, separated by "\r\n".
        assertEquals("gcmfriend commented on your photo\r\ngcmfriend liked your photo\r\ngcmfriend joined from your contacts",
                shadowOf(gathered).getContentText().toString());
    }
}
