// Stands in for the support library's NotificationCompat.Action (shortened name bh; the icon argument is the app's share icon).
package android.support.v4.app;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

public class bh extends NotificationCompat.Action {
    public bh(CharSequence title, PendingIntent intent) {
        // The icon is always the platform share icon; the support Action takes it as its first
        // argument.
        super(android.R.drawable.ic_menu_share, title, intent);
    }
}
