package com.velvozo.controller;

import com.a.a.z;

final class DeleteSuccessListener implements z {
    final FeedListAdapter adapter;

    DeleteSuccessListener(FeedListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * The delete response is ignored.
     */
    @Override
    public final void onResponse(Object response) {

    }
}
