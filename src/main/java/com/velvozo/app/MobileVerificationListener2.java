/*
 * Handles the reply to submitting a mobile number. On a success type (any case) it stores
 * mobile_sent as true in the velvozo.data preferences and moves the pager to page 1; any other
 * type shows the reply's value text in a snackbar.
 */
package com.velvozo.app;

import android.content.Context;
import android.support.design.widget.Snackbar;

import com.android.volley.Response;
import org.json.JSONObject;

final class MobileVerificationListener2 implements Response.Listener<JSONObject> {
  final FindFriendActivity activity;

  MobileVerificationListener2(FindFriendActivity activity) {
    this.activity = activity;
  }

  @Override public final void onResponse(JSONObject response) {
    JSONObject jSONObject = (JSONObject) response;
    // A null reply returns with no message and leaves the current page as it is.
    if (jSONObject == null) {
      return;
    }
    try {
      if (jSONObject.getString("type").equalsIgnoreCase("success")) {
        activity.getSharedPreferences("velvozo.data", Context.MODE_PRIVATE).edit().putBoolean("mobile_sent", true).apply();
        activity.mViewPager.setCurrentItem(1);
        return;
      }
      Snackbar.a(activity.backgroundRelativeLayout, jSONObject.getString("value"), 0).a();
    } catch (Exception e) {
      activity.showError(null);
      e.printStackTrace();
    }
  }
}
