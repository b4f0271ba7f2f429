/*
 * Handles the reply to a verification code check. A null reply shows a retry snackbar. A type of
 * success, in any letter case, clears the mobile_sent flag and moves on to the contact-access
 * request. Any other type reports an invalid code, and a missing type key or other exception shows
 * the generic server error.
 */
package com.velvozo.app;

import android.content.Context;
import android.support.design.widget.Snackbar;

import com.android.volley.Response;
import com.velvozo.R;

import org.json.JSONObject;

final class MobileVerificationListener implements Response.Listener {
    final NewNewFindFriendActivity activity;

    MobileVerificationListener(NewNewFindFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object o) {
        JSONObject response = (JSONObject) o;
        try {
            if (response == null) {
                Snackbar.a(activity.rootLayout, R.string.server_error_retry, 0).a();
            } else if (response.getString("type").equalsIgnoreCase("success")) {
                // Removed before requestContactAccess, the same order ProfileStatusListener uses
                // for a confirmed number.
                activity.getSharedPreferences("velvozo.data", Context.MODE_PRIVATE).edit().remove("mobile_sent").apply();
                activity.requestContactAccess();
            } else {
                Snackbar.a(activity.rootLayout, R.string.invalid_mobile_verification_code, 0).a();
            }
        } catch (Exception e) {
            activity.showServerError();
        }
    }
}
