/*
 * Success listener for the CONTACT_ACCESS_SET request queued by ContactAccessDialogCallback;
 * onResponse leaves the reply unused.
 */
package com.velvozo.app;

import com.android.volley.Response;

final class ContactAccessSetListener implements Response.Listener {
    final com.velvozo.app.ContactAccessDialogCallback callback;

    ContactAccessSetListener(com.velvozo.app.ContactAccessDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object o) {
    }
}
