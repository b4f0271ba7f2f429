package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Plain stand-in for Play services' InstanceIDListenerService: each start is a token refresh, b(). */
public class b_2 extends Service {
    /** onTokenRefresh */
    public void b() {
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start is handled as a refresh, unlike Play services, which looks at the intent
        // first.
        b();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override public IBinder onBind(Intent intent) {
        return null;
    }
}
