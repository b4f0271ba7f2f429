package com.google.android.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Plain stand-in for the old GCM client's GCMBroadcastReceiver: passes each intent to the service a(context) names. */
public class b extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
        // No wake lock is held while the service starts, unlike the GCM library.
        context.startService(new Intent(intent).setClassName(context, a(context)));
    }

    /** getGCMIntentServiceClassName */
    protected String a(Context context) {
        return context.getPackageName() + ".GCMIntentService";
    }
}
