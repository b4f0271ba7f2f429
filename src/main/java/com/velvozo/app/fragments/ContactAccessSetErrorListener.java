/*
 * Error listener for the CONTACT_ACCESS_SET request sent on the positive button. It keeps the
 * fragment reference and takes no action on any error.
 */
package com.velvozo.app.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ContactAccessSetErrorListener implements Response.ErrorListener {
    final ContactAccessDialogFragment fragment;

    ContactAccessSetErrorListener(ContactAccessDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
