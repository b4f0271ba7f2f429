package com.velvozo.widget;

import com.velvozo.cache.network.CompletionCallback;
import com.velvozo.model.Profile;

final class ProfileUpdateHandler implements CompletionCallback {

    final NewFollowButton button;
    final Profile profile;

    ProfileUpdateHandler(NewFollowButton button, Profile profile) {
        this.button = button;
        this.profile = profile;
    }

    /**
     * Only this handler clears isPendingResponse. The follow response and error handlers leave it
     * set.
     */
    @Override
    public final void onComplete2() {
        profile.isPendingResponse = false;
    }
}
