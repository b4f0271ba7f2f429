package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Plain stand-in for Play services' GcmListenerService: a start intent carrying a message (its
 * extras, sender in "from") is handed to a(from, data) on a worker thread.
 */
public abstract class a_2 extends Service {
    /** onMessageReceived */
    public void a(String from, Bundle data) {
    }

    @Override public int onStartCommand(final Intent intent, int flags, final int startId) {
        new Thread(new Runnable() {
            @Override public void run() {
                // Every intent with extras counts as a message, while Play services sends
                // deleted-message notices to their own callback.
                if (intent != null && intent.getExtras() != null) a(intent.getStringExtra("from"), intent.getExtras());
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override public IBinder onBind(Intent intent) {
        return null;
    }
}
