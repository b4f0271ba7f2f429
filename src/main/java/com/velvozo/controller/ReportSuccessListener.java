/*
 * Volley success callback for PhotoMenuListener's report request; onResponse takes no action.
 */
package com.velvozo.controller;

import com.android.volley.Response;

final class ReportSuccessListener implements Response.Listener {
    final PhotoMenuListener menuListener;

    ReportSuccessListener(PhotoMenuListener menuListener) {
        super();
        this.menuListener = menuListener;
    }

    @Override
    public final void onResponse(Object response) {

    }
}
