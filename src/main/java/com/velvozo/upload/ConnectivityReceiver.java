/*
 * A receiver bound to one UploadService. It reads the service's waitingForNetwork flag on every
 * broadcast.
 */
package com.velvozo.upload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Resumes UploadService's queue when the network changes while it waits for one.
 */
final class ConnectivityReceiver extends BroadcastReceiver {

    final UploadService service;

    ConnectivityReceiver(UploadService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive while the service is not waiting are ignored, so processQueue is
        // not called during an upload.
        if (service.waitingForNetwork) {
            service.processQueue();
        }
    }
}
