/*
 * Network error listener for NewNewFindFriendActivity requests; any Volley error, whatever its
 * kind, only shows the activity's server error message.
 */
package com.velvozo.app;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class FindFriendErrorListener2 implements Response.ErrorListener {
    final NewNewFindFriendActivity activity;

    FindFriendErrorListener2(NewNewFindFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.showServerError();
    }
}
