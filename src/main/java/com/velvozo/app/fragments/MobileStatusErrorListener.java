/*
 * Serves as the fragment's shared errorListener for both PROFILE_MOBILE_STATUS and
 * CONTACT_ACCESS_GET. On either failure it shows a server_error_retry toast, dismisses the wait
 * dialog and calls a(false).
 */
package com.velvozo.app.fragments;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvozo.R;

final class MobileStatusErrorListener implements Response.ErrorListener {
    final ContactAccessDialogFragment fragment;

    MobileStatusErrorListener(ContactAccessDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(fragment.f(), R.string.server_error_retry,
                Toast.LENGTH_SHORT).show();
        fragment.progressDialog.dismiss();
        fragment.a(false);
    }
}
