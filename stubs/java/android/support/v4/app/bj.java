// Stands in for the support library's NotificationCompat.BigPictureStyle (shortened name bj).
package android.support.v4.app;

import android.graphics.Bitmap;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

public class bj extends NotificationCompat.BigPictureStyle {
    /** The big picture (bigPicture writes into it). */
    public Bitmap a;

    /** setBigContentTitle. */
    public bj a(CharSequence title) {
        setBigContentTitle(title);
        return this;
    }

    /** setSummaryText. */
    public bj b(CharSequence text) {
        setSummaryText(text);
        return this;
    }

    @Override public void apply(NotificationBuilderWithBuilderAccessor builder) {
        // Field a replaces any picture given through bigPicture, null included, when the
        // notification is built.
        bigPicture(a);
        super.apply(builder);
    }
}
