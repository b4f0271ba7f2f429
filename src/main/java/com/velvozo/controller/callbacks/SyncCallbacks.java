package com.velvozo.controller.callbacks;

import com.android.volley.VolleyError;

/**
 * Callbacks for the state of a sync operation.
 */
public interface SyncCallbacks {

    void onLastPageLoaded();

    void onLoginError();

    /**
     * @param error The error
     * @return Flag indicating if the request should be tried again
     */
    boolean shouldRetry(VolleyError error);

    void onLoadFailed(String message);

    void onListEmpty();

    void onPageLoaded();

    void onLoadStarted();
}
