/*
 * Reacts to the mobile-status reply for FindFriendActivity. A confirm status, when the activity
 * was not opened from a deep link, removes mobile_sent from the velvozo.data preferences and goes
 * on to contact access. Any other status, or a deep-link launch, returns the pager to page 0.
 */
package com.velvozo.app;

import android.content.Context;

import com.android.volley.Response;
import com.velvozo.model.ProfileMobileStatusResult;

final class MobileStatusCallback implements Response.Listener<ProfileMobileStatusResult> {
  final FindFriendActivity activity;

  MobileStatusCallback(FindFriendActivity activity) {
    this.activity = activity;
  }

  @Override public final void onResponse(ProfileMobileStatusResult response) {
    try {
      if (response == null) {
        activity.showError(null);
        return;
      }
      // equals is case-sensitive, so Confirm goes to page 0.
      if (response.getStatus().equals("confirm") && !activity.fromDeepLink) {
        activity.getSharedPreferences("velvozo.data", Context.MODE_PRIVATE).edit().remove("mobile_sent").apply();
        FindFriendActivity.requestContactAccess(activity);
        return;
      }
      activity.mViewPager.setCurrentItem(0);
    } catch (Exception e) {
      activity.showError(null);
    }
  }
}
