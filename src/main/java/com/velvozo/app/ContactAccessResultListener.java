/*
 * Handles the contact-access status reply for NewNewFindFriendActivity. A null reply shows a
 * server error, and a login error sends the user to log in again. Status no shows the
 * contact-access dialog, and any other status opens DashboardActivity and finishes the activity.
 * An exception while reading the reply, such as a null status, also ends in a server error.
 */
package com.velvozo.app;

import android.content.Intent;

import com.android.volley.Response;
import com.velvozo.model.ContactAccessResult;
import com.velvozo.model.FragmentType;
import com.velvozo.model.RequestType;
import com.velvozo.model.User;

final class ContactAccessResultListener implements Response.Listener {
    final NewNewFindFriendActivity activity;

    ContactAccessResultListener(NewNewFindFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object o) {
        ContactAccessResult response = (ContactAccessResult) o;
        try {
            if (response == null) {
                activity.showServerError();
            } else if (response.hasLoginError()) {
                User.reLogin(activity);
            } else if (response.getStatus().equals("no")) {
                NewNewFindFriendActivity.showContactAccessDialog(activity);
            } else {
                Intent intent = new Intent(activity, DashboardActivity.class);
                // Missing extras or a next action other than 1 open the dashboard with no fragment
                // or request-type extras.
                if (activity.getIntent().getExtras() != null && activity.getIntent().getExtras().getInt("velvozo.intent.EXTRA_NEXT_ACTION") == 1) {
                    intent.putExtra("velvozo.intent.EXTRA_FRAGMENT_ID", FragmentType.FOLLOW_LIST.ordinal());
                    intent.putExtra("velvozo.intent.EXTRA_REQUEST_TYPE", RequestType.PROFILE_MOBILE_REL.ordinal());
                }
                activity.startActivity(intent);
                activity.finish();
            }
        } catch (Exception e) {
            activity.showServerError();
        }
    }
}
