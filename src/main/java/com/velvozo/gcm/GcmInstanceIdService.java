package com.velvozo.gcm;

import android.content.Intent;

import com.google.android.gms.iid.b_2;

/**
 * Starts {@link RegistrationIntentService} when called back by the
 * instance ID service.
 */
public class GcmInstanceIdService extends b_2 {

    @Override
    public final void b() {
        // Start IntentService to register this application with GCM
        Intent intent = new Intent(this, RegistrationIntentService.class);
        // Registration runs in the IntentService, so the token fetch and the blocking server call
        // happen on its worker thread.
        startService(intent);
    }
}
