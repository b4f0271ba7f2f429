/*
 * When run, queues the CATEGORIES address with RequestManager, passing only the address.
 */
package com.velvozo.app;

import com.velvozo.cache.network.RequestManager;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;

/**
 * Fetches the category list when the home screen starts, so that the request cache holds it
 * before the send screens ask for it.
 */
final class BackgroundRunnable implements Runnable {

    final MainActivity activity;

    BackgroundRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RequestManager.getInstance().addRequest(RequestURI.get(RequestType.CATEGORIES));
    }
}
