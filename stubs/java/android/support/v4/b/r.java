// Stands in for the support library's LocalBroadcastManager under the running build's shortened name r (wraps the AndroidX one).
package android.support.v4.b;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashMap;

public class r {
    private final LocalBroadcastManager real;
    /** Receivers and their filters; removing a receiver unregisters it. */
    public final HashMap<BroadcastReceiver, ArrayList<IntentFilter>> a = new HashMap<BroadcastReceiver, ArrayList<IntentFilter>>() {
        @Override public ArrayList<IntentFilter> remove(Object receiver) {
            real.unregisterReceiver((BroadcastReceiver) receiver);
            return super.remove(receiver);
        }
    };
    /** Receiver records by action. */
    public final HashMap<String, ArrayList<u>> b = new HashMap<>();

    private r(LocalBroadcastManager real) {
        this.real = real;
    }

    /** getInstance(Context): a wrapper of the current AndroidX instance; removing from a unregisters there. */
    public static r a(Context context) {
        return new r(LocalBroadcastManager.getInstance(context));
    }

    /** registerReceiver. */
    public void a(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (a) {
            real.registerReceiver(receiver, filter);
            ArrayList<IntentFilter> filters = a.get(receiver);
            if (filters == null) {
                filters = new ArrayList<>(1);
                a.put(receiver, filters);
            }
            filters.add(filter);
            for (int i = 0; i < filter.countActions(); i++) {
                ArrayList<u> records = b.get(filter.getAction(i));
                if (records == null) {
                    records = new ArrayList<>(1);
                    b.put(filter.getAction(i), records);
                }
                records.add(new u(filter, receiver));
            }
        }
    }

    /** sendBroadcast. */
    public boolean a(Intent intent) {
        return real.sendBroadcast(intent);
    }
}
