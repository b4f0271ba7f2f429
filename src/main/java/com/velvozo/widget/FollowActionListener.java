package com.velvozo.widget;

import com.velvozo.model.Profile;

/**
 * onFollowFailed reports a failure or rejection. onFollowResult carries the server's value after
 * success.
 */
public interface FollowActionListener {
    public void onFollowFailed(Profile profile);
    public void onFollowResult(String result, Profile profile);
}
