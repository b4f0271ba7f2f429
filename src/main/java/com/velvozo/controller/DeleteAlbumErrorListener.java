package com.velvozo.controller;

import com.a.a.ae;
import com.a.a.y;

/**
 * Receives a failed album delete. The album stays removed from the list either way.
 */
final class DeleteAlbumErrorListener implements y {

    final NewAlbumEditListAdapter adapter;

    DeleteAlbumErrorListener(NewAlbumEditListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(ae pError) {
        // errors are ignored
    }
}
