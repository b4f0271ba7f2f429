package com.velvozo.widget;

import com.android.volley.Response;
import com.velvozo.model.Profile;

import org.json.JSONObject;

final class FollowResponseHandler implements Response.Listener {

    final NewFollowButton owner;
    final int previousStatus;
    final Profile profile;

    FollowResponseHandler(NewFollowButton owner, int previousStatus, Profile profile) {
        this.owner = owner;
        this.previousStatus = previousStatus;
        this.profile = profile;
    }

    @Override
    public final void onResponse(Object response) {
    	// The cast sits outside the try, so a non-String response throws to the caller instead of
    	// reaching onFollowFailed.
    	String result = (String) response;
        int status = 0;
        try {
            // If the unfollow key is present, the result is read from it; otherwise the follow key
            // must exist. A missing key or bad JSON lands in the catch.
            boolean unfollow = new JSONObject(result).has(NewFollowButton.unfollowTag);
            JSONObject actionResult = new JSONObject(result).getJSONObject(unfollow ? NewFollowButton.unfollowTag : NewFollowButton.followTag);
            if (actionResult.getString("type").equalsIgnoreCase("success")) {
                // Statuses 0 and 2 become 1. Status 1 becomes 2 for a public profile,
                // otherwise 0. Any other status leaves status 0.
                switch (previousStatus) {
                    case Profile.PENDING:
                    case Profile.YES:
                        status = Profile.NO;
                        break;
                    case Profile.NO:
                        status = profile.isPublic() ? Profile.YES : Profile.PENDING;
                        break;
                }
                profile.setFollowStatus(status);
                profile.setFollowLink(actionResult.getString("followLink"));
                owner.followStatusCallback.onFollowResult(actionResult.getString("value"), profile);
            } else {
                // A non-success reply reports the profile through onFollowFailed without setting
                // status or link.
                owner.followStatusCallback.onFollowFailed(profile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Failed to react to the server result
            owner.followStatusCallback.onFollowFailed(profile);
        }
    }
}
