/*
 * Handles the PROFILE_MOBILE_STATUS reply. Only the exact status "confirm" continues to
 * CONTACT_ACCESS_GET through requestContactAccess. Any other status dismisses the wait dialog,
 * calls a(false) and starts FindFriendActivity with 1 and 0. An exception while reading the
 * result, such as a null status failing equals, is reported like a network error.
 */
package com.velvozo.app.fragments;

import android.widget.Toast;

import com.android.volley.Response;
import com.velvozo.R;
import com.velvozo.app.FindFriendActivity;
import com.velvozo.model.ProfileMobileStatusResult;

final class MobileStatusResponseListener implements Response.Listener {
    final ContactAccessDialogFragment fragment;

    MobileStatusResponseListener(ContactAccessDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        ProfileMobileStatusResult mobileResult = ((ProfileMobileStatusResult) (response));
        try {
            if (!mobileResult.getStatus().equals("confirm")) {
                fragment.progressDialog.dismiss();
                fragment.a(false);
                android.support.v4.app.s activity = fragment.f();
                FindFriendActivity.start(activity, 1, 0);
            } else {
                ContactAccessDialogFragment.requestContactAccess(fragment);
            }
        } catch (Exception e) {
            Toast.makeText(fragment.f(), R.string.server_error_retry,
                    Toast.LENGTH_SHORT).show();
            fragment.progressDialog.dismiss();
            fragment.a(false);
        }
    }
}
