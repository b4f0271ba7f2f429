// Stands in for the support library's LocalBroadcastManager under the older build's shortened name g (android.support.v4.content = v4.a).
package android.support.v4.a;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class g {
    private final LocalBroadcastManager real;

    private g(LocalBroadcastManager real) {
        this.real = real;
    }

    /** getInstance(Context). */
    public static g a(Context context) {
        return new g(LocalBroadcastManager.getInstance(context));
    }

    /** sendBroadcast. */
    public boolean a(Intent intent) {
        return real.sendBroadcast(intent);
    }
}
