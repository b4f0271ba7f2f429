// Stands in for the support library's PreferenceScreen (the AndroidX one is final, so this wraps it).
package android.support.v7.preference;

import android.content.SharedPreferences;

public class PreferenceScreen {
    public final androidx.preference.PreferenceScreen real;

    public PreferenceScreen(androidx.preference.PreferenceScreen real) {
        this.real = real;
    }

    /** getSharedPreferences(). */
    public SharedPreferences h() {
        return real.getSharedPreferences();
    }
}
