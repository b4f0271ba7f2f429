/*
 * Sends the decline request for one pending follow row, using the profile's unapprove link and
 * reading the reply under profilefollowunapprove.
 */
package com.velvozo.controller;

import android.view.View;

import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.TextRequest;

final class RejectClickListener implements android.view.View.OnClickListener {

    final PendingFollowListAdapter adapter;
    final int position;

    RejectClickListener(final PendingFollowListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        final String url = adapter.items.get(position).getFollowLink_unapprove();
        final String key = "profilefollowunapprove";
        // Reuses ApproveResponseListener, so a successful decline also removes the row and lowers
        // the stored pending count.
        TextRequest request = new TextRequest(url, new ApproveResponseListener(adapter, key, position), new ApproveErrorListener(adapter), null);
        RequestManager.getInstance().addRequest(request);
    }
}
