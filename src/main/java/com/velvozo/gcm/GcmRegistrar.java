/*
 * Reports push-registration changes to the app's server. Giving up an id queues an unregister
 * request that carries the id, and both that path and the error path then make the same call on
 * the context with false.
 */
package com.velvozo.gcm;

import android.content.Context;

import com.velvozo.cache.network.RequestManager;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;

/**
 * The older push service's registration bookkeeping with the app's server.
 */
final class GcmRegistrar {

    /**
     * The device gave up its registration id: the server forgets it and the id no longer counts as
     * registered there.
     */
    static void clearRegistration(Context context, String registrationId) {
        // The request is queued and not awaited, so the next line runs at once, whatever the
        // server later answers.
        RequestManager.getInstance().addRequest(RequestURI.get(RequestType.GCM_UNREGISTER, registrationId));
        com.google.android.a.c.a(context, false);
    }

    /**
     * A registration error leaves the id unregistered on the server, so the next start registers
     * again.
     */
    static void handleError(Context context, String errorId) {
        com.google.android.a.c.a(context, false);
    }
}
