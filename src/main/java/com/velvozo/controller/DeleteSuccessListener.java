/*
 * Volley success callback for the feed delete request that DeleteUndoCallback sends; onResponse
 * takes no action.
 */
package com.velvozo.controller;

import com.android.volley.Response;

final class DeleteSuccessListener implements Response.Listener {
    final FeedListAdapter adapter;

    DeleteSuccessListener(FeedListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final void onResponse(Object response) {

    }
}
