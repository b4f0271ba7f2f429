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
 * Singleton holding the builder and notification for FilePhotoUploader's foreground notification,
 * which sets both.
 */
public final class UploadNotifier {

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
                .setType("image/jpeg");
        Intent shareIntent = new Intent(Intent.ACTION_SEND)
                .setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, shareUri);


        // The URI's hash is both the notification id and the request code. Each photo gets its own
        // notification, and a repeat for the same URI replaces it. The view and share intents
        // differ in action, so the shared code still yields two PendingIntents.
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
     * Fixed id 2387: repeated failures replace one notification instead of stacking.
     */
    public static void showErrorNotification() {
        final NotificationManager nm = (NotificationManager) VelvozoApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(UploadNotifier.app, DashboardActivity.class)
                .putExtra("velvozo.intent.EXTRA_FRAGMENT_ID", FragmentType.PHOTO_IN_QUEUE_LIST.ordinal());

        // Same request code and intent as the foreground notification's content intent, so both
        // resolve to one PendingIntent.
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


}
