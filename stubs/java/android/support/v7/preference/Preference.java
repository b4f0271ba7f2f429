// Stands in for the support library's Preference: the AndroidX one plus the summary (n) and key (o) fields and the shortened members the app uses.
package android.support.v7.preference;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

public class Preference extends androidx.preference.Preference {
    /** The summary (written directly, then pushed by i()). */
    public CharSequence n;
    /** The key. */
    public String o;

    public Preference(Context context, AttributeSet attrs) {
        super(context, attrs);
        o = getKey();
        n = getSummary();
    }

    @Override public void setKey(String key) {
        super.setKey(key);
        o = key;
    }

    @Override public void setSummary(CharSequence summary) {
        super.setSummary(summary);
        n = summary;
    }

    /** notifyChanged(), after taking over the summary written into n. */
    public void i() {
        // Unlike the library's notifyChanged, first applies any summary written directly into n,
        // and super.setSummary then does the notifying.
        if (!TextUtils.equals(n, getSummary())) {
            super.setSummary(n);
        } else {
            notifyChanged();
        }
    }

    /** setSummary. */
    public void a(CharSequence summary) {
        setSummary(summary);
    }

    /** setIcon. */
    public void b(int iconResId) {
        setIcon(iconResId);
    }
}
