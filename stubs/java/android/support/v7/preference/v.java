// Stands in for the support library's PreferenceManager (shortened name v; wraps the AndroidX one).
package android.support.v7.preference;

import android.content.Context;

import androidx.preference.PreferenceManager;

public class v {
    /** The resource name of the settings screen's preference XML. */
    static final String XML_NAME = "profile_settings";

    public final PreferenceManager real;
    /** The preference screen (setPreferences writes it). */
    public PreferenceScreen b;

    public v(PreferenceManager real) {
        this.real = real;
    }

    /** inflateFromResource(context, the settings XML, root). */
    public PreferenceScreen a(Context context, PreferenceScreen root) {
        // Always inflates the XML named XML_NAME, while the library's version takes any resource
        // id.
        int id = context.getResources().getIdentifier(XML_NAME, "xml", context.getPackageName());
        return new PreferenceScreen(real.inflateFromResource(context, id, root == null ? null : root.real));
    }
}
