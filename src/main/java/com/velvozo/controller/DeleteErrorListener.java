package com.velvozo.controller;

import com.a.a.ae;
import com.a.a.y;

final class DeleteErrorListener implements y {
    final FeedListAdapter adapter;

    DeleteErrorListener(FeedListAdapter adapter) {
        super();
        this.adapter = adapter;
    }


    /**
     * Delete errors are ignored.
     */
    @Override
    public final void onErrorResponse(ae error) {
    }
}
