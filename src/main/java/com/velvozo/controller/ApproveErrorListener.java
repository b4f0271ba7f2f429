/*
 * Volley error callback attached to both the approve and the reject requests of the pending follow
 * list; onErrorResponse takes no action.
 */
package com.velvozo.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ApproveErrorListener implements Response.ErrorListener {
        final PendingFollowListAdapter adapter;

        ApproveErrorListener(final PendingFollowListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final void onErrorResponse(final VolleyError errorResponse) {
        }
}
