/*
 * Builds and posts the upload notifications: the foreground notice, the upload-error, success and
 * waiting-for-network notices, and a picture notice with a share action. Each uses the app
 * instance as its context and a fixed id, except the picture notice, whose id comes from its URI.
 * createForegroundNotification keeps its builder and notification in the singleton.
 * clearNotification cancels the foreground id that FilePhotoUploader passes to startForeground,
 * and hideWaitingForNetwork cancels the id showWaitingForNetwork posts.
 */
package com.velvozo.upload;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.bh;
import android.support.v4.app.bj;
import android.support.v4.app.bl;

import com.velvozo.R;
import com.velvozo.app.DashboardActivity;
import com.velvozo.app.VelvozoApp;
import com.velvozo.model.FragmentType;

/**
 * Singleton holding the builder and notification of the uploaders' foreground notification
 * (FilePhotoUploader's and UploadService's), which createForegroundNotification sets.
 */
public final class UploadNotifier {

    /**
     * Read once, when the class is first loaded.
     */
    static final VelvozoApp app = VelvozoApp.getInstance();
    bl builder;
    Notification notification;

    private static UploadNotifier instance;

    private UploadNotifier() {
    }

    public static UploadNotifier getInstance() {
        if (instance == null) {
            instance = new UploadNotifier();
        }
        return instance;
    }

    public static void showImageNotification(final String title, final String text, Bitmap bitmap, final Uri shareUri) {
        bj bigPictureStyle = new bj();
        bigPictureStyle.a(title);
        bigPictureStyle.b(text);
        bigPictureStyle.a = bitmap;

        Intent viewIntent = new Intent(Intent.ACTION_VIEW, shareUri)
                .putExtra(Intent.EXTRA_STREAM, shareUri)
                .setDataAndType(shareUri, "image/jpeg");
        Intent shareIntent = new Intent(Intent.ACTION_SEND)
                .setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, shareUri);


        // The notice id and both PendingIntent request codes come from the URI, so a second notice
        // for the same URI replaces the first; the view and share intents differ in action, so
        // their PendingIntents stay separate.
        final int hashCode = Math.abs(shareUri.hashCode());
        bl builder = new bl(app.getApplicationContext())
                .a(R.drawable.ic_action_action_done_dark)
                .a();
        builder.g = bitmap;
        builder.d = PendingIntent.getActivity(app.getApplicationContext(), hashCode, viewIntent, 0);
        builder = builder.a(title)
                .b(text);
        String shareTitle = app.getString(R.string.action_share_photo);
        PendingIntent sharePendingIntent = PendingIntent.getActivity(app.getApplicationContext(), hashCode, shareIntent, 0);
        builder.u.add(new bh(shareTitle, sharePendingIntent));
        Notification notification = builder.a(bigPictureStyle)
                .b();
        ((NotificationManager) VelvozoApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(hashCode, notification);
    }

    /**
     * Fixed id 2387, so repeated failures replace one notice; a tap opens DashboardActivity with
     * the queue list's ordinal as fragment id.
     */
    public static void showErrorNotification() {
        final NotificationManager nm = (NotificationManager) VelvozoApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(UploadNotifier.app, DashboardActivity.class)
                .putExtra("velvozo.intent.EXTRA_FRAGMENT_ID", FragmentType.PHOTO_IN_QUEUE_LIST.ordinal());

        PendingIntent contentIntent = PendingIntent.getActivity(UploadNotifier.app, 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK);

        final bl builder = new bl(VelvozoApp.getInstance());
        bl configured = builder.c(VelvozoApp.getInstance().getString(R.string.uploading_error_to_velvozo)).
                a(VelvozoApp.getInstance().getString(R.string.app_name_fa)).
                b(VelvozoApp.getInstance().getString(R.string.uploading_error_to_velvozo));
        configured.g = BitmapFactory.decodeResource(VelvozoApp.getInstance().getResources(), R.drawable.ic_launcher);
        configured = configured.a(R.drawable.ic_launcher_notification);
        configured.d = contentIntent;
        configured.a();

        nm.notify(2387, builder.b());
    }

    /**
     * The foreground notice of the uploads, built once and kept with its builder. The ticker text
     * is set only when the notice is to show at once (the first time it goes up).
     */
    public Notification createForegroundNotification(boolean showImmediately) {
        String tickerText = showImmediately ? app.getString(R.string.uploading_photos_to_velvozo_starting) : null;
        // UploadNotifier is a singleton, so the builder outlives the services. A reused builder
        // only gets the new ticker text.
        if (builder == null) {
            bl builder = new bl(app.getApplicationContext())
                    .c(tickerText)
                    .a(app.getString(R.string.app_name_fa))
                    .b(app.getString(R.string.uploading_photos_to_velvozo));
            builder.g = BitmapFactory.decodeResource(app.getResources(), R.drawable.ic_launcher);
            builder = builder.a(R.drawable.upload_anim);
            builder.o = 100;
            builder.p = 0;
            builder.q = true;
            builder.a(2, true);
            this.builder = builder;
        } else {
            builder.c(tickerText);
        }

        // Called again here so that a reused builder gets it too.
        builder.a(2, true);

        Intent intent = new Intent(app, DashboardActivity.class);
        intent.putExtra("velvozo.intent.EXTRA_FRAGMENT_ID", FragmentType.PHOTO_IN_QUEUE_LIST.ordinal());

        // A tap opens DashboardActivity on the queue list fragment, the same target as the error
        // notice.
        builder.d = PendingIntent.getActivity(app, 0, intent,
                Intent.FLAG_ACTIVITY_NEW_TASK);
        // The field keeps only the most recent build.
        notification = builder.b();
        return notification;
    }

    /**
     * Cancels 89265, the id FilePhotoUploader passes to startForeground.
     */
    public void clearNotification() {
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(89265);
    }

    /**
     * Id 2388: one notice for a finished queue, replaced by the next.
     */
    public void showSuccess() {
        bl done = new bl(app).c(app.getString(R.string.uploading_success))
                .a(app.getString(R.string.app_name_fa))
                .b(app.getString(R.string.uploading_success));
        done = done.a(R.drawable.ic_launcher_notification);
        done.a();
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).notify(2388, done.b());
    }

    /**
     * Id 2389, taken away again by hideWaitingForNetwork.
     */
    public static void showWaitingForNetwork() {
        // Id 2389 stays up until hideWaitingForNetwork cancels it.
        bl waiting = new bl(app).c(app.getString(R.string.uploading_waiting_for_network))
                .a(app.getString(R.string.app_name_fa))
                .b(app.getString(R.string.uploading_waiting_for_network));
        waiting = waiting.a(R.drawable.ic_launcher_notification);
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).notify(2389, waiting.b());
    }

    public static void hideWaitingForNetwork() {
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(2389);
    }
}
