/*
 * Turns each incoming push message into one status-bar notification and a local broadcast. The
 * JSON under the "notify" extra is parsed, its text is put in front of a running text kept in
 * Prefs, and a message counter is incremented there too. That accumulated text and the counter
 * feed the notification, whose tap target is chosen from the counter and the item's action type.
 * The same notification id is reused, so each message replaces the previous notification instead
 * of adding another.
 */
package com.velvozo.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.bk;
import android.support.v4.app.bl;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.google.android.gms.gcm.a_2;
import com.velvozo.R;
import com.velvozo.app.DashboardActivity;
import com.velvozo.app.NewProfileActivity;
import com.velvozo.model.FragmentType;
import com.velvozo.model.NotificationItem;
import com.velvozo.model.RequestType;
import com.velvozo.util.Prefs;

import java.io.IOException;

/**
 * Handles received GCM messages: shows a notification that collects the
 * recent notification texts and broadcasts the message text.
 */
public class GCMListenerService extends a_2 {

    public String tag = getClass().getSimpleName();

    @Override
    public final void a(String from, Bundle data) {
        new StringBuilder("onMessageReceived() called with: ").append("from = [").append(from).append("], data = [").append(data).append("]");

        // The notify extra holds JSON that is parsed into a NotificationItem. Any exception below
        // ends handling with no notification and no broadcast; its stack trace is printed.
        String message = data.getString("notify");
        try {

            NotificationItem item = new Gson().fromJson(message, NotificationItem.class);
            String curNotifications = Prefs.getString("gcm_last_notifications_text", "");
            int count = Prefs.getInt("gcm_last_notifications_count");

            // The newest text goes first, separated by CRLF: with stored "A" and a new "B" the
            // saved text becomes "B\r\nA".
            if (TextUtils.isEmpty(curNotifications))
                message = item.getNotify_txt();
            else
                message = item.getNotify_txt() + "\r\n" + curNotifications;

            // Saved before the notification is built, so the text and the count stay updated even
            // if a later step throws.
            Prefs.putString("gcm_last_notifications_text", message);
            Prefs.putInt("gcm_last_notifications_count", count + 1);

            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            bl mBuilder = new bl(this);
            bk inBoxStyle = new bk();
            inBoxStyle.b(message);
            inBoxStyle.a(getString(R.string.view_all_notifications));
            bl iconBuilder = mBuilder.a(getString(R.string.new_interaction))
                    .b(message)
                    .a(R.drawable.ic_launcher_notification);
            iconBuilder.a(2, false);
            bl lightsBuilder = iconBuilder.a()
                    .c(item.getNotify_txt())
                    .a(System.currentTimeMillis());

            // notification light: color and on/off durations
            lightsBuilder.B.ledARGB = -14177941;
            lightsBuilder.B.ledOnMS = 1000;
            lightsBuilder.B.ledOffMS = 1000;
            // Both durations were just set to 1000, so this is true here.
            boolean showLights = lightsBuilder.B.ledOnMS != 0 && lightsBuilder.B.ledOffMS != 0;
            // Keeps every other bit of flags and sets FLAG_SHOW_LIGHTS only when both durations
            // are nonzero.
            lightsBuilder.B.flags = (showLights ? Notification.FLAG_SHOW_LIGHTS : 0) | lightsBuilder.B.flags & ~Notification.FLAG_SHOW_LIGHTS;
            lightsBuilder.i = count;
            lightsBuilder.a(inBoxStyle);

            // Loads the sender image synchronously only when the item has a uid. An IOException is
            // printed and the notification is still shown without the image.
            if (item.getUid() != null) {
                try {
                    mBuilder.g = Picasso.with(this).load(item.getUserImgSrcM()).get();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            Intent activityIntent = null;
            // count is the value read before this message, so count 3 opens the dashboard's
            // notification list. Count 0 or 1 falls through to the action-type checks.
            if (count > 1) {
                activityIntent = new Intent(this, DashboardActivity.class);
                activityIntent.putExtra("velvozo.intent.EXTRA_FRAGMENT_ID", FragmentType.NOTIFICATIONS.ordinal());
            } else if (item.getActionType() == NotificationItem.NOTIFICATION_MOBILE_REL) {
                activityIntent = new Intent(this, DashboardActivity.class);
                activityIntent.putExtra("velvozo.intent.EXTRA_FRAGMENT_ID", FragmentType.FOLLOW_LIST.ordinal());
                activityIntent.putExtra("velvozo.intent.EXTRA_REQUEST_TYPE", RequestType.PROFILE_MOBILE_REL.ordinal());
            } else if (item.getActionType() == NotificationItem.NOTIFICATION_MOBILE_REL_ONE) {
                activityIntent = new Intent(this, NewProfileActivity.class);
                activityIntent.putExtra("velvozo.intent.EXTRA_USERNAME", item.getUsername());
                activityIntent.putExtra("velvozo.intent.EXTRA_SREEN_TITLE", (item.getUsername()));
            } else if (item.getActionType() == NotificationItem.NOTIFICATION_USER_DASHBOARD) {
                activityIntent = new Intent(this, DashboardActivity.class);
            } else {
                activityIntent = new Intent(this, DashboardActivity.class);
                activityIntent.putExtra("velvozo.intent.EXTRA_FRAGMENT_ID", FragmentType.NOTIFICATIONS.ordinal());
            }
            // Every branch gets this same extra, whichever activity it targets.
            activityIntent.putExtra("velvozo.intent.EXTRA_NEXT_ACTION", 4);
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity and
            // removes activities above it, instead of stacking a new copy.
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // Request code 0 is shared by every message, and FLAG_CANCEL_CURRENT cancels the
            // earlier PendingIntent, so the tap always carries the extras of the latest message.
            mBuilder.d = PendingIntent.getActivity(this, 0,
                    activityIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            // Fixed id 0 replaces any notification already shown, which is why the text is
            // accumulated in Prefs rather than posted separately.
            mNotificationManager.notify(0, mBuilder.b());

            // The broadcast carries only this message's text, not the accumulated history.
            String txt = item.getNotify_txt();
            Intent intent = new Intent("com.velvozo.DISPLAY_MESSAGE");
            intent.putExtra("message", txt);
            sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
