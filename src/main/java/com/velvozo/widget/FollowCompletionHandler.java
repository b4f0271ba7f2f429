package com.velvozo.widget;

import com.velvozo.cache.network.CompletionCallback;
import com.velvozo.model.Profile;

/**
 * A completion callback for one follow request. It keeps the button and the profile, and on
 * completion it changes only the profile's pending flag, touching nothing on the button.
 */
final class FollowCompletionHandler implements CompletionCallback {

    final NewFollowButton button;
    final Profile profile;

    FollowCompletionHandler(NewFollowButton button, Profile profile) {
        this.button = button;
        this.profile = profile;
    }

    /**
     * Only this handler clears isPendingResponse. The follow response and error handlers leave it
     * set.
     */
    @Override
    public final void onRequestFinished() {
        profile.isPendingResponse = false;
    }
}
