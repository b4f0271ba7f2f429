/*
 * Handles the reply to sending a mobile number. A type of success, in any letter case, records
 * mobile_sent in the velvozo.data preferences and moves the pager to page 1. Any other type shows
 * the reply's value text in a snackbar. A null reply is ignored, and a failure reading it, such as
 * a missing key, shows a server error.
 */
package com.velvozo.app;

import android.content.Context;
import android.support.design.widget.Snackbar;

import com.android.volley.Response;
import org.json.JSONObject;

final class MobileSendListener implements Response.Listener {
    final NewNewFindFriendActivity activity;

    MobileSendListener(NewNewFindFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object o) {
        JSONObject response = (JSONObject) o;
        try {
            if (response != null) {
                if (response.getString("type").equalsIgnoreCase("success")) {
                    // MobileVerificationListener and ProfileStatusListener remove this flag again
                    // once the number is confirmed.
                    activity.getSharedPreferences("velvozo.data", Context.MODE_PRIVATE).edit().putBoolean("mobile_sent", true).apply();
                    activity.viewPager.setCurrentItem(1);
                } else {
                    Snackbar.a(activity.rootLayout, response.getString("value"), 0).a();
                }
            }
        } catch (Exception e) {
            activity.showServerError();
            e.printStackTrace();
        }
    }
}
