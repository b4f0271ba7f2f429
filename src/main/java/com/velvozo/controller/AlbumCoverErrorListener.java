/*
 * Volley error callback for the album-cover request that PhotoMenuListener sends; onErrorResponse
 * takes no action, and the menu listener is only stored.
 */
package com.velvozo.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class AlbumCoverErrorListener implements Response.ErrorListener {
    final PhotoMenuListener photoMenuListener;

    AlbumCoverErrorListener(PhotoMenuListener menuListener) {
        super();
        this.photoMenuListener = menuListener;
    }


    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
