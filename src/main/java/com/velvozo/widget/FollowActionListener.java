package com.velvozo.widget;

import com.velvozo.model.Profile;

/**
 * onFollowUpdated reports a failure or rejection. onFollowResult carries the server's value after
 * success.
 */
public interface FollowActionListener {
    public void onFollowUpdated(Profile profile);
    public void onFollowResult(String result, Profile profile);
}
