/*
 * Handles the contact-access response in one of three ways: it shows an error, opens the
 * send-contact dialog, or moves on to the dashboard, depending on the result.
 */
package com.velvozo.app;

import android.content.Intent;

import com.android.volley.Response;
import com.velvozo.model.ContactAccessResult;
import com.velvozo.model.FragmentType;
import com.velvozo.model.RequestType;

final class FindFriendResponseListener implements Response.Listener {
    final FindFriendActivity activity;

    FindFriendResponseListener(FindFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        ContactAccessResult contactAccessResult = (ContactAccessResult) response;
        try {
            // A null status throws NullPointerException inside the try and, like any other failure
            // below, ends in showError(null).
            if (contactAccessResult == null) {
                activity.showError(null);
            }
            else if (contactAccessResult.getStatus().equals("no")) {
                FindFriendActivity.showSendContactDialog(activity);
            }
            else {
                Intent intent;
                // Bundle.getInt returns 0 for a missing key, so only an explicit value of 1
                // selects the FOLLOW_LIST fragment with the PROFILE_MOBILE_REL request type; in
                // every other case a plain dashboard intent is used.
                if (activity.getIntent().getExtras() != null && activity.getIntent().getExtras().getInt("velvozo.intent.EXTRA_NEXT_ACTION") == 1) {
                    intent = new Intent(activity, DashboardActivity.class).putExtra("velvozo.intent.EXTRA_FRAGMENT_ID", FragmentType.FOLLOW_LIST.ordinal()).putExtra("velvozo.intent.EXTRA_REQUEST_TYPE", RequestType.PROFILE_MOBILE_REL.ordinal());
                } else {
                    intent = new Intent(activity, DashboardActivity.class);
                }
                activity.startActivity(intent);
                // Finishing removes this activity from the back stack, so pressing back on the
                // dashboard does not return here.
                activity.finish();
            }
        } catch (Exception ex) {
            activity.showError(null);
        }
    }
};
