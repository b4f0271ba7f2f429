/*
 * Volley error callback for an unapprove request made from a profile list; it only prints the
 * error's stack trace and shows the user nothing.
 */
package com.velvozo.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class UnapproveErrorListener implements Response.ErrorListener {

        final ProfileListAdapter adapter;

        UnapproveErrorListener(final ProfileListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final void onErrorResponse(final VolleyError errorResponse) {
            errorResponse.printStackTrace();
        }
}
