/*
 * Drives push from end to end in a simulated device: the dashboard's registration service stores a
 * token on the test server, then push() broadcasts a message and runs the listener service it
 * starts, and the test reads the posted notifications through the notification manager's shadow.
 * Each tapped notification is replayed by taking the intent saved in its content PendingIntent and
 * opening it. The second push must replace the first notification rather than add one, so the
 * count stays at one while its text changes.
 */
package com.velvozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.velvozo.AccountSteps;
import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.R;
import com.velvozo.app.fragments.NotificationsFragment;
import com.velvozo.gcm.GCMListenerService;
import com.velvozo.gcm.RegistrationIntentService;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A13: the dashboard registers the push token; a push message makes one notification whose tap opens its screen. */
public class PushTest extends AppTest {

    /** A message as the push service delivers it to the device. */
    private static void push(String actType, String from) {
        Context app = RuntimeEnvironment.getApplication();
        // The broadcast goes to this package only, with the sender id the app reads from its
        // resources as "from". For example, push("user_follow", "a13other") gives the notify extra
        // {"act_type":"user_follow","notify_txt":"Name of a13other started following
        // you","username":"a13other"}.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("from", app.getString(R.string.gcm_defaultSenderId))
                .putExtra("notify", "{\"act_type\":\"" + actType + "\",\"notify_txt\":\"Name of " + from + " started following you\","
                        + "\"username\":\"" + from + "\"}"));
        // The condition never holds, so settle waits out its whole limit to let the broadcast be
        // delivered before the started service is run.
        AppHarness.settle(() -> false, 200);
        AccountSteps.runStartedService(GCMListenerService.class);
        assertNull("one receiver handles the message", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    private static List<Notification> shown() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    private static Activity tap(Notification notification) {
        // The notification's PendingIntent is not fired; its saved intent is opened directly and
        // stands for the tap.
        return AccountSteps.open(shadowOf(notification.contentIntent).getSavedIntent());
    }

    @Test
    public void push() {
        AccountSteps.dashboardOf("a13user");
        AccountSteps.runStartedService(RegistrationIntentService.class);
        AppHarness.settle(() -> AppHarness.server().pushTokenOf("a13user") != null, 20000);
        assertNotNull(AppHarness.server().pushTokenOf("a13user"));
        // Granted after the token exists and before the first push, so every broadcast from push()
        // is sent with it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("com.google.android.c2dm.permission.SEND");

        push("user_mobilerelone", "a13friend");
        AppHarness.settle(() -> shown().size() == 1, 20000);
        assertEquals(1, shown().size());
        Activity profile = tap(shown().get(0));
        assertEquals(NewProfileActivity.class, profile.getClass());
        assertEquals("a13friend", profile.getIntent().getStringExtra("velvozo.intent.EXTRA_USERNAME"));

        push("user_follow", "a13other");
        // Only a text naming a13other tells the second notification apart from the first, since
        // the count is one either way.
        AppHarness.settle(() -> shown().size() == 1 && shown().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("a13other"), 20000);
        assertEquals(1, shown().size());
        Activity dashboard = tap(shown().get(0));
        assertTrue(((DashboardActivity) dashboard).b_().a(R.id.content_frame) instanceof NotificationsFragment);
    }
}
