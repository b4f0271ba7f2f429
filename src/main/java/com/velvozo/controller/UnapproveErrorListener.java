package com.velvozo.controller;

/**
 * Network errors only print a stack trace. The user sees no message.
 */
final class UnapproveErrorListener implements com.a.a.y {

        final ProfileListAdapter adapter;

        UnapproveErrorListener(final ProfileListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final void onErrorResponse(final com.a.a.ae errorResponse) {
            errorResponse.printStackTrace();
        }
}
