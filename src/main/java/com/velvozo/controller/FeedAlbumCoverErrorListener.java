package com.velvozo.controller;

import com.a.a.ae;
import com.a.a.y;

final class FeedAlbumCoverErrorListener implements y {
    final FeedMenuListener menuListener;

    FeedAlbumCoverErrorListener(FeedMenuListener menuListener) {
        super();
        this.menuListener = menuListener;
    }


    /**
     * Album cover errors are ignored here.
     */
    @Override
    public final void onErrorResponse(ae error) {
    }
}
