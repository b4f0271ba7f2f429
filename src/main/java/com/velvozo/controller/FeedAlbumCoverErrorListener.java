/*
 * Volley error callback for the album-cover request that FeedMenuListener sends; onErrorResponse
 * takes no action, and the menu listener is only stored.
 */
package com.velvozo.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class FeedAlbumCoverErrorListener implements Response.ErrorListener {
    final FeedMenuListener menuListener;

    FeedAlbumCoverErrorListener(FeedMenuListener menuListener) {
        super();
        this.menuListener = menuListener;
    }


    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
