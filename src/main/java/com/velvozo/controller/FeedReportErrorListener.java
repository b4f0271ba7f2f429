/*
 * Volley error callback for a FeedMenuListener report request; a failure changes no state and
 * shows nothing.
 */
package com.velvozo.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class FeedReportErrorListener implements Response.ErrorListener {
    final FeedMenuListener menuListener;

    FeedReportErrorListener(FeedMenuListener menuListener) {
        super();
        this.menuListener = menuListener;
    }


    /**
     * Report errors are ignored.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
