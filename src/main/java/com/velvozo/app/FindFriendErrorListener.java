/*
 * Volley error listener that passes the VolleyError unchanged to the activity's showError.
 */
package com.velvozo.app;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class FindFriendErrorListener implements Response.ErrorListener {
    final FindFriendActivity activity;

    FindFriendErrorListener(FindFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        activity.showError(volleyError);

    }
};
