package com.velvozo.widget;

import com.a.a.ae;
import com.a.a.y;
import com.velvozo.model.Profile;

final class FollowErrorHandler implements y {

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
    public final void onErrorResponse(ae error) {
        error.printStackTrace();
        button.followStatusCallback.onFollowFailed(profile);
    }
}
