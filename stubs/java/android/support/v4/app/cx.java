// Stands in for the support library's ShareCompat.IntentBuilder (shortened name cx; wraps the AndroidX one).
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.ShareCompat;

public class cx {
    private final ShareCompat.IntentBuilder real;
    /** The intent being built (setSubject writes into it). */
    public final Intent a;

    private cx(ShareCompat.IntentBuilder real) {
        this.real = real;
        a = real.getIntent();
    }

    /** from(Activity). */
    public static cx a(Activity activity) {
        return new cx(ShareCompat.IntentBuilder.from(activity));
    }

    /** setText. */
    public cx a(CharSequence text) {
        real.setText(text);
        return this;
    }

    /** setChooserTitle with the app's share title. */
    public cx b() {
        // The chooser title is always the app's share title resource in this stub, while the
        // library's setChooserTitle takes whatever title its caller passes.
        real.setChooserTitle(com.velvozo.R.string.share_chooser_title);
        return this;
    }

    /** setType. */
    public cx a(String type) {
        real.setType(type);
        return this;
    }

    /** createChooserIntent(). */
    public Intent a() {
        return real.createChooserIntent();
    }
}
