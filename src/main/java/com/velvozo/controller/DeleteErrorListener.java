/*
 * Volley error callback for the feed delete request that DeleteUndoCallback sends; onErrorResponse
 * takes no action.
 */
package com.velvozo.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class DeleteErrorListener implements Response.ErrorListener {
    final FeedListAdapter adapter;

    DeleteErrorListener(FeedListAdapter adapter) {
        super();
        this.adapter = adapter;
    }


    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
