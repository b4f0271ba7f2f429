/*
 * Volley success callback for FeedMenuListener's album-cover request. It calls
 * DashboardActivity.markAvatarInvalidated, but only while the feed's activity exists and is not
 * finishing.
 */
package com.velvozo.controller;

import com.android.volley.Response;
import com.velvozo.app.DashboardActivity;

final class FeedAlbumCoverSuccessListener implements Response.Listener {
    final FeedMenuListener menuListener;

    FeedAlbumCoverSuccessListener(FeedMenuListener menuListener) {
        super();
        this.menuListener = menuListener;
    }

    @Override
    public final void onResponse(Object response) {
        if (menuListener.adapter.activity != null && !menuListener.adapter.activity.isFinishing()) {
            DashboardActivity.markAvatarInvalidated();
        }
    }
}
