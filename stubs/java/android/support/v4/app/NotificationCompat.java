// Stands in for the support library's NotificationCompat; its Builder carries the older build's shortened members.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class NotificationCompat {
    public static class Builder extends androidx.core.app.NotificationCompat.Builder {
        public Builder(Context context) {
            super(context);
        }

        /** setContentTitle. */
        public Builder a(CharSequence title) {
            setContentTitle(title);
            return this;
        }

        /** setContentText. */
        public Builder b(CharSequence text) {
            setContentText(text);
            return this;
        }

        /** setTicker. */
        public Builder c(CharSequence text) {
            setTicker(text);
            return this;
        }

        /** setSmallIcon. */
        public Builder a(int icon) {
            setSmallIcon(icon);
            return this;
        }

        /** setOngoing. */
        public Builder a(boolean ongoing) {
            setOngoing(ongoing);
            return this;
        }

        /** setAutoCancel. */
        public Builder b(boolean autoCancel) {
            setAutoCancel(autoCancel);
            return this;
        }

        /** setWhen. */
        public Builder a(long when) {
            // This overload shares the name a with setSmallIcon's a(int), so an int argument
            // reaches setSmallIcon; the time must be a long to get here.
            setWhen(when);
            return this;
        }

        /** setLights. */
        public Builder a(int argb, int onMs, int offMs) {
            setLights(argb, onMs, offMs);
            return this;
        }

        /** setNumber. */
        public Builder b(int number) {
            setNumber(number);
            return this;
        }

        /** setStyle. */
        public Builder a(androidx.core.app.NotificationCompat.Style style) {
            setStyle(style);
            return this;
        }

        /** setLargeIcon. */
        public Builder a(Bitmap icon) {
            setLargeIcon(icon);
            return this;
        }

        /** setContentIntent. */
        public Builder a(PendingIntent intent) {
            setContentIntent(intent);
            return this;
        }

        /** build(). */
        public Notification a() {
            return build();
        }
    }
}
