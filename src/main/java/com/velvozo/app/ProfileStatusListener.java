/*
 * Handles the profile mobile status reply for NewNewFindFriendActivity. When the status is not
 * confirmed, or the activity forces a new number, it first hands the reply to handleMobileStatus.
 * A confirmed status without forcing then clears the mobile_sent flag and requests contact access;
 * otherwise the number page is shown. A login error sends the user to log in again, and any
 * exception shows a server error.
 */
package com.velvozo.app;

import android.content.Context;

import com.android.volley.Response;
import com.velvozo.model.ProfileMobileStatusResult;
import com.velvozo.model.User;

final class ProfileStatusListener implements Response.Listener {
    final NewNewFindFriendActivity activity;

    ProfileStatusListener(NewNewFindFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object o) {
        ProfileMobileStatusResult response = (ProfileMobileStatusResult) o;

        try {
            if (!response.isStatusConfirmed() || activity.forceSetMobile) {
                NewNewFindFriendActivity.handleMobileStatus(activity, response);
            }
            if (response == null) {
                activity.showServerError();
            } else if (response.hasLoginError()) {
                User.reLogin(activity);
            } else if (response.getStatus().equals("confirm") && !activity.forceSetMobile) {
                activity.getSharedPreferences("velvozo.data", Context.MODE_PRIVATE).edit().remove("mobile_sent").apply();
                activity.requestContactAccess();
            } else {
                activity.viewPager.setCurrentItem(0);
            }
        } catch (Exception e) {
            activity.showServerError();
        }
    }
}
