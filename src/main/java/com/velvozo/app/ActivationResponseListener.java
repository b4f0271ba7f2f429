/*
 * Handles the JSON reply to an account-activation request for FindFriendActivity. A null reply
 * shows a retry message; a type of success (any case) stores pref_activate_account as true and
 * moves on to contact access; any other type shows an invalid-code message.
 */
package com.velvozo.app;

import android.support.design.widget.Snackbar;

import com.android.volley.Response;
import com.velvozo.R;
import com.velvozo.util.Prefs;

import org.json.JSONObject;

final class ActivationResponseListener implements Response.Listener<JSONObject> {
  final FindFriendActivity activity;

  ActivationResponseListener(FindFriendActivity activity) {
    this.activity = activity;
  }

  @Override public final void onResponse(JSONObject response) {
    try {
      if (response == null) {
        Snackbar.a(activity.backgroundRelativeLayout, R.string.server_error_retry, 0).a();
        return;
      }
      if (response.getString("type").equalsIgnoreCase("success")) {
        Prefs.putBoolean("pref_activate_account", true);
        FindFriendActivity.requestContactAccess(activity);
        return;
      }
      Snackbar.a(activity.backgroundRelativeLayout, R.string.invalid_mobile_verification_code, 0).a();
    } catch (Exception e) {
      activity.showError(null);
    }
  }
}
