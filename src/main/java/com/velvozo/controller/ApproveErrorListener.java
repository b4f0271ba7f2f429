package com.velvozo.controller;

/**
 * Network errors on approve and decline are dropped, and the user sees nothing.
 */
final class ApproveErrorListener implements com.a.a.y {
        final PendingFollowListAdapter adapter;

        ApproveErrorListener(final PendingFollowListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final void onErrorResponse(final com.a.a.ae errorResponse) {
        }
}
