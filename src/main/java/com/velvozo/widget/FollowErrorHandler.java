package com.velvozo.widget;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvozo.model.Profile;

final class FollowErrorHandler implements Response.ErrorListener {

    final NewFollowButton button;
    final Profile profile;

    FollowErrorHandler(NewFollowButton button, Profile profile) {
        this.button = button;
        this.profile = profile;
    }

    /**
     * A request error is reported the same way as a rejected reply, through onFollowFailed with
     * the profile as it is.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        button.followStatusCallback.onFollowFailed(profile);
    }
}
