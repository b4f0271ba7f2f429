// Stands in for the support library's LocalBroadcastManager.ReceiverRecord (shortened name u).
package android.support.v4.b;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public class u {
    public final IntentFilter a;
    public final BroadcastReceiver b;

    u(IntentFilter filter, BroadcastReceiver receiver) {
        a = filter;
        b = receiver;
    }
}
