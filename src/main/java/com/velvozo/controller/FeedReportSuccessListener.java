/*
 * Volley success callback for a FeedMenuListener report request; the reply is discarded and
 * nothing in the feed changes.
 */
package com.velvozo.controller;

import com.android.volley.Response;

final class FeedReportSuccessListener implements Response.Listener {
    final FeedMenuListener menuListener;

    FeedReportSuccessListener(FeedMenuListener menuListener) {
        super();
        this.menuListener = menuListener;
    }

    /**
     * The report response is ignored.
     */
    @Override
    public final void onResponse(Object response) {

    }
}
