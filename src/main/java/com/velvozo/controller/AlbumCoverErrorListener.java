package com.velvozo.controller;

import com.a.a.ae;
import com.a.a.y;

final class AlbumCoverErrorListener implements y {
    final PhotoMenuListener photoMenuListener;

    AlbumCoverErrorListener(PhotoMenuListener menuListener) {
        super();
        this.photoMenuListener = menuListener;
    }


    /**
     * Errors are ignored; the success notice was shown before sending.
     */
    @Override
    public final void onErrorResponse(ae error) {
    }
}
