/*
 * Volley error callback for the report request that PhotoMenuListener sends; onErrorResponse takes
 * no action, and the menu listener is only stored.
 */
package com.velvozo.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ReportErrorListener implements Response.ErrorListener {
    final PhotoMenuListener menuListener;

    ReportErrorListener(PhotoMenuListener menuListener) {
        super();
        this.menuListener = menuListener;
    }


    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
