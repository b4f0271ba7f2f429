// Stands in for the support library's NotificationCompat.BigTextStyle under the running build's shortened name bk.
package android.support.v4.app;

import androidx.core.app.NotificationCompat;

public class bk extends NotificationCompat.BigTextStyle {
    /** setSummaryText. */
    public bk a(CharSequence text) {
        setSummaryText(text);
        return this;
    }

    /** bigText. */
    public bk b(CharSequence text) {
        bigText(text);
        return this;
    }
}
