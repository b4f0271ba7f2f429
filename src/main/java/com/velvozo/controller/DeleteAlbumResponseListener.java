package com.velvozo.controller;

import com.android.volley.Response;

/**
 * Receives the server reply to an album delete. The reply's content is not read.
 */
final class DeleteAlbumResponseListener implements Response.Listener {

    final NewAlbumEditListAdapter adapter;

    DeleteAlbumResponseListener(NewAlbumEditListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onResponse(Object response) {
        // the album is already removed from the list
    }
}
