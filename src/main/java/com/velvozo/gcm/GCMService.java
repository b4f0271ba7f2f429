/*
 * Turns a push message into a status-bar notification: the incoming-message override skips guests,
 * parses the "notify" extra with Gson into a NotificationItem, then calls showNotification and
 * NotificationBadge.updateBadge. showNotification keeps a running text and count in the
 * "velvozo.data" preferences, so each message is shown together with the earlier ones under one
 * fixed notification id, and the tap target depends on that count and the item's action type. Two
 * overrides pass their values to GcmRegistrar.
 */
package com.velvozo.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.aj;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velvozo.R;
import com.velvozo.app.BrowseActivity;
import com.velvozo.app.MainActivity;
import com.velvozo.model.FragmentType;
import com.velvozo.model.NotificationItem;
import com.velvozo.model.RequestType;
import com.velvozo.model.User;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class GCMService
        extends com.google.android.a.a {

    /**
     * Constructs a new {@link GCMService} instance.
     */
    public GCMService() {
        super("YOUR_GCM_SENDER_ID");
    }

    /**
     * Every backslash is removed before parsing, so JSON-escaped slashes such as \/ become /. Any
     * IOException yields null, and decodeStream also returns null for undecodable data, so callers
     * must accept a null bitmap.
     */
    private static Bitmap downloadBitmap(String url) {
        Bitmap bmp = null;
        try {
            URL aURL = new URL(url.replace("\\", ""));
            HttpURLConnection conn = (HttpURLConnection) aURL.openConnection();
            conn.setDoInput(true);
            conn.connect();
            bmp = BitmapFactory.decodeStream(conn.getInputStream());
        } catch (IOException e) {
            bmp = null;
        }

        return bmp;
    }

    /**
     * The stored count is read before it is incremented, so notifyCount is the number of earlier
     * messages: 0 on the first, 1 on the second, 2 on the third.
     */
    public static void showNotification(Context context, NotificationItem notifyItem) {
        SharedPreferences prefs = context.getSharedPreferences("velvozo.data", Context.MODE_PRIVATE);
        String lastNotifications = prefs.getString("gcm_last_notifications_text", "");
        int notifyCount = prefs.getInt("gcm_last_notifications_count", 0);
        String notificationText;
        if (TextUtils.isEmpty(lastNotifications)) {
            notificationText = notifyItem.getNotify_txt();
        } else {
            // Newest text goes first: with stored text "A" and new text "B", the saved and shown
            // text is "B\r\nA".
            notificationText = notifyItem.getNotify_txt() + "\r\n" + lastNotifications;
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("gcm_last_notifications_text", notificationText);
        editor.putInt("gcm_last_notifications_count", notifyCount + 1);
        // commit writes synchronously, so the text and count stay saved even if a later step
        // throws.
        editor.commit();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        aj inboxStyle = new aj();
        inboxStyle.b(notificationText);
        inboxStyle.a(context.getString(R.string.view_all_notifications));

        builder.a(context.getString(R.string.new_interaction))
                .b(notificationText)
                .a(R.drawable.ic_launcher_notification)
                .a(false)
                .b(true)
                .c(notifyItem.getNotify_txt())
                .a(System.currentTimeMillis())
                .a(0xFF27A96B, 1000, 1000)
                .b(notifyCount)
                .a(inboxStyle);

        // The user image is fetched only when the item has a uid, and on the calling thread; a
        // failed download passes null to the builder.
        if (notifyItem.getUid() != null) {
            builder.a(downloadBitmap(notifyItem.getUserImgSrcM()));
        }

        Intent resultIntent = null;
        // The first and second messages (notifyCount 0 and 1) open a screen chosen by action type,
        // while the third and later (2 or more) open BrowseActivity at the notifications fragment.
        if (notifyCount > 1) {
            resultIntent = new Intent(context, BrowseActivity.class);
            resultIntent.putExtra("velvozo.intent.EXTRA_FRAGMENT_ID", FragmentType.NOTIFICATIONS.ordinal());
        } else if (notifyItem.getActionType() == NotificationItem.NOTIFICATION_MOBILE_REL) {
            resultIntent = new Intent(context, MainActivity.class);
            resultIntent.putExtra("velvozo.intent.EXTRA_FRAGMENT_ID", FragmentType.FOLLOW_LIST.ordinal());
            resultIntent.putExtra("velvozo.intent.EXTRA_REQUEST_TYPE", RequestType.PROFILE_MOBILE_REL.ordinal());
        } else if (notifyItem.getActionType() == NotificationItem.NOTIFICATION_MOBILE_REL_ONE) {
            resultIntent = new Intent(context, MainActivity.class);
            resultIntent.putExtra("velvozo.intent.EXTRA_FRAGMENT_ID", FragmentType.PROFILE.ordinal());
            resultIntent.putExtra("velvozo.intent.EXTRA_USERNAME", notifyItem.getUsername());
            resultIntent.putExtra("velvozo.intent.EXTRA_SREEN_TITLE", notifyItem.getUsername());
        } else if (notifyItem.getActionType() == NotificationItem.NOTIFICATION_USER_DASHBOARD) {
            resultIntent = new Intent(context, MainActivity.class);
        } else {
            resultIntent = new Intent(context, BrowseActivity.class);
            resultIntent.putExtra("velvozo.intent.EXTRA_FRAGMENT_ID", FragmentType.NOTIFICATIONS.ordinal());
        }
        resultIntent.putExtra("velvozo.intent.EXTRA_NEXT_ACTION", 4);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 is shared by every message, so FLAG_CANCEL_CURRENT discards the previous
        // PendingIntent and this branch's extras take effect.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        builder.a(resultPendingIntent);

        // The fixed id 0 replaces the previous notification, which is why the text is accumulated
        // in preferences.
        manager.notify(0, builder.a());
    }

    @Override
    public void b(Context context, String value) {
    }

    @Override
    protected void c(Context context, String value) {
        GcmRegistrar.clearRegistration(context, value);
    }

    /**
     * Handles an incoming push message.
     */
    @Override
    protected void a(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        String notifyJson = extras.getString("notify");
        try {
            // Guests get no notification, and the stored text and count are left unchanged.
            if (User.isGuest()) {
                return;
            }

            // Any exception from parsing, building the notification or updating the badge is
            // swallowed by the empty catch, so a malformed message shows nothing and the badge is
            // not updated.
            Gson parser = new Gson();
            NotificationItem notifyItem = parser.fromJson(notifyJson, NotificationItem.class);
            showNotification(context, notifyItem);
            NotificationBadge.updateBadge(context, notifyItem.getNotify_txt());
        } catch (Exception ex) {
        }
    }

    @Override
    protected void a(Context context, int total) {
    }

    @Override
    protected void d(Context context, String value) {
        GcmRegistrar.handleError(context, value);
    }

    @Override
    protected boolean a(Context context, String value) {
        return super.a(context, value);
    }

}
