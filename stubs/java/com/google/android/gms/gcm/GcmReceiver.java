package com.google.android.gms.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Plain stand-in for Play services' GcmReceiver (the manifest names it by its real name): hands a
 * received message to the app's service that handles the same action (its GcmListenerService),
 * with the message's extras.
 */
public class GcmReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(intent.getAction()).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(service, 0);
        if (found.isEmpty()) return;
        service.setClassName(context, found.get(0).serviceInfo.name);
        if (intent.getExtras() != null) service.putExtras(intent.getExtras());
        // The service starts without a wake lock, whereas Play services' GcmReceiver is a
        // WakefulBroadcastReceiver.
        context.startService(service);
    }
}
