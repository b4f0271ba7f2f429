/*
 * Success listener for the CONTACT_ACCESS_SET request. Its onResponse ignores the reply, so the
 * dialog flow never waits on it.
 */
package com.velvozo.app.fragments;

import com.android.volley.Response;

final class ContactAccessSetListener implements Response.Listener {
    final ContactAccessDialogFragment fragment;

    ContactAccessSetListener(ContactAccessDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
    }
}
