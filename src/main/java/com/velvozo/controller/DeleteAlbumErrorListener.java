/*
 * Receives the failure of the album delete request sent after the undo snackbar closes; the list
 * is left as it is, so the album stays removed locally.
 */
package com.velvozo.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class DeleteAlbumErrorListener implements Response.ErrorListener {

    final NewAlbumEditListAdapter adapter;

    DeleteAlbumErrorListener(NewAlbumEditListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError pError) {
        // errors are ignored
    }
}
