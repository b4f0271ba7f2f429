package com.velvozo.controller.callbacks;

import com.android.volley.VolleyError;

/**
 * Callbacks for the state of a sync operation.
 */
public interface SyncCallbacks {

    void onConnected();

    void onDisconnected();

    /**
     * @param error The error
     * @return Flag indicating if the request should be tried again
     */
    boolean shouldRetry(VolleyError error);

    void onMessage(String message);

    void onRefresh();

    void onCancel();

    void onComplete();
}
