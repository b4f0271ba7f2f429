// Stands in for the support library's NotificationCompat.Builder under the running build's shortened name bl.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

public class bl extends NotificationCompat.Builder {
    /** Content intent, large icon, number, progress max/value/indeterminate (written directly by the app). */
    public PendingIntent d;
    public Bitmap g;
    public int i;
    public int o, p;
    public boolean q;
    /** The actions (addAction writes into it). */
    public final ArrayList<NotificationCompat.Action> u = mActions;
    /** Carries the light settings (setLights writes into it). */
    public final Notification B = new Notification();

    public bl(Context context) {
        super(context);
    }

    /** setContentTitle. */
    public bl a(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    /** setContentText. */
    public bl b(CharSequence text) {
        setContentText(text);
        return this;
    }

    /** setTicker. */
    public bl c(CharSequence text) {
        setTicker(text);
        return this;
    }

    /** setSmallIcon. */
    public bl a(int icon) {
        setSmallIcon(icon);
        return this;
    }

    /** setWhen. */
    public bl a(long when) {
        setWhen(when);
        return this;
    }

    /** setFlag: the app only sets FLAG_ONGOING_EVENT. */
    public void a(int flag, boolean value) {
        // Any other flag is dropped, where the support setFlag sets or clears it on the
        // notification.
        if (flag == Notification.FLAG_ONGOING_EVENT) {
            setOngoing(value);
        }
    }

    /** setAutoCancel(true). */
    public bl a() {
        setAutoCancel(true);
        return this;
    }

    /** setStyle. */
    public bl a(NotificationCompat.Style style) {
        setStyle(style);
        return this;
    }

    /** build(), after applying the fields the app wrote. */
    public Notification b() {
        setContentIntent(d);
        setLargeIcon(g);
        setNumber(i);
        if (o != 0 || p != 0 || q) {
            setProgress(o, p, q);
        }
        // Lights written into B take effect only if FLAG_SHOW_LIGHTS is also in B.flags; the
        // support setLights sets that flag itself.
        if ((B.flags & Notification.FLAG_SHOW_LIGHTS) != 0) {
            setLights(B.ledARGB, B.ledOnMS, B.ledOffMS);
        }
        return build();
    }
}
