package com.velvozo.controller;

import com.android.volley.Response;

final class FeedLikeSuccessListener implements Response.Listener {
    final FeedMenuListener menuListener;

    FeedLikeSuccessListener(FeedMenuListener menuListener) {
        super();
        this.menuListener = menuListener;
    }

    /**
     * The report response is ignored.
     */
    @Override
    public final void onResponse(Object response) {

    }
}
