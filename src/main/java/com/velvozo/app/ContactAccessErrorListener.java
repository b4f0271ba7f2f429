/*
 * Error listener for the CONTACT_ACCESS_SET request queued by ContactAccessDialogCallback.
 * onErrorResponse takes no action, and that callback starts the dashboard without waiting for the
 * request.
 */
package com.velvozo.app;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ContactAccessErrorListener implements Response.ErrorListener {
    final com.velvozo.app.ContactAccessDialogCallback callback;

    ContactAccessErrorListener(com.velvozo.app.ContactAccessDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
    }
}
