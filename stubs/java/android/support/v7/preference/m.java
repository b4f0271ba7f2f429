// Stands in for the support library's PreferenceFragmentCompat (shortened name m): a list of preferences on the stand-in Fragment, with the fields the app's inlined code touches.
package android.support.v7.preference;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class m extends android.support.v4.app.Fragment implements PreferenceManager.OnPreferenceTreeClickListener {
    /** The preference manager, whether a screen is set, whether the view is ready, the themed context. */
    public v a;
    public boolean c;
    public boolean d_3;
    public Context e_3;
    /** Message 1 binds the preference screen to the list. */
    public final Handler f_3 = new Handler(Looper.getMainLooper()) {
        @Override public void handleMessage(Message msg) {
            if (msg.what == 1) {
                bindPreferences();
            }
        }
    };
    public final Handler handler = f_3;
    private RecyclerView list;

    /** onCreatePreferences. */
    public abstract void t();

    /** onPreferenceTreeClick. */
    public boolean a(Preference preference) {
        // Always false in this stub, while the library's version handles a preference that names a
        // fragment.
        return false;
    }

    /** findPreference(CharSequence). */
    public androidx.preference.Preference a(CharSequence key) {
        return a.b == null ? null : a.b.real.findPreference(key);
    }

    @Override public boolean onPreferenceTreeClick(androidx.preference.Preference preference) {
        // Only preferences of this package's Preference class reach a(), and all others give
        // false.
        return preference instanceof Preference && a((Preference) preference);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        TypedValue value = new TypedValue();
        getActivity().getTheme().resolveAttribute(com.velvozo.R.attr.preferenceTheme, value, true);
        int theme = value.resourceId != 0 ? value.resourceId : com.velvozo.R.style.PreferenceThemeOverlay;
        e_3 = new ContextThemeWrapper(getActivity(), theme);
        a = new v(new PreferenceManager(e_3));
        a.real.setOnPreferenceTreeClickListener(this);
        super.onCreate(savedInstanceState);
        // Field t() gets neither the saved state nor a root key, while the library's
        // onCreatePreferences receives both.
        t();
    }

    @Override public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds a bare full-size list with no inflated layout or dividers, unlike the library's
        // themed list layout.
        list = new RecyclerView(e_3);
        list.setLayoutManager(new LinearLayoutManager(e_3));
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return list;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (c) {
            bindPreferences();
        }
        d_3 = true;
    }

    @Override public void onDestroyView() {
        f_3.removeMessages(1);
        if (c && list != null && a.b != null) {
            list.setAdapter(null);
            a.b.real.onDetached();
        }
        list = null;
        super.onDestroyView();
    }

    private void bindPreferences() {
        if (list == null || a.b == null) {
            return;
        }
        a.real.setPreferences(a.b.real);
        list.setAdapter(new PreferenceGroupAdapter(a.b.real));
        a.b.real.onAttached();
    }
}
