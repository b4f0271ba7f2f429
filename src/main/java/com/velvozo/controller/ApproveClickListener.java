/*
 * Sends the approve request for one pending follow row when its accept button is tapped. It reads
 * the row's approve link and hands the reply to ApproveResponseListener under the
 * profilefollowapprove key.
 */
package com.velvozo.controller;

import android.view.View;

import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.TextRequest;

final class ApproveClickListener implements View.OnClickListener {

    final PendingFollowListAdapter adapter;
    final int position;

    ApproveClickListener(final PendingFollowListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        final String url = adapter.items.get(position).getFollowLink_approve();
        // Name of the JSON object that ApproveResponseListener reads the reply from.
        final String key = "profilefollowapprove";
        final TextRequest request = new TextRequest(url, new ApproveResponseListener(adapter, key, position), new ApproveErrorListener(adapter), null);
        RequestManager.getInstance().addRequest(request);
    }
}
