/*
 * Lists users for a profile or a photo. newInstance stores the request type index and the username
 * in the arguments, and a(Bundle) turns them back into a RequestType and a screen title.
 * setupController then picks the pending-follow adapter for follower requests and the profile
 * adapter for every other type.
 */
package com.velvozo.app.fragments;

import android.os.Bundle;

import com.velvozo.R;
import com.velvozo.controller.PendingFollowListAdapter;
import com.velvozo.controller.ProfileListAdapter;
import com.velvozo.model.RequestType;

public final class UserListFragment extends NewVelvozoListFragment {

    private String username;
    private RequestType requestType;

    /**
     * requestType is an index into RequestType.values(), not a resource id.
     */
    public static UserListFragment newInstance(int requestType,
                                               String username,
                                               ObservableRecyclerCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putInt("velvozo.intent.EXTRA_REQUEST_TYPE", requestType);
        bundle.putString("velvozo.intent.EXTRA_USERNAME", username);
        UserListFragment fragment = new UserListFragment();
        fragment.f(bundle);
        // The callback is set on the instance and not in the bundle, so it is not part of the
        // saved arguments.
        fragment.scrollHelper = callback;
        return fragment;
    }

    @Override
    public final void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        username = r.getString("velvozo.intent.EXTRA_USERNAME");
        int requestTypeIndex = r.getInt("velvozo.intent.EXTRA_REQUEST_TYPE");
        // Unlike StaggeredListFragment, this has no try, so an index outside RequestType.values()
        // throws here.
        requestType = RequestType.values()[requestTypeIndex];

        // Each listed type gets its own title string. Any type not listed leaves title unchanged.
        if (requestType == RequestType.PROFILE_FOLLOWERS) {
            title = a(R.string.followers);
        } else if (requestType == RequestType.PROFILE_FOLLOWINGS) {
            title = a(R.string.followings);
        } else if (requestType == RequestType.PROFILE_MOBILE_REL) {
            title = a(R.string.my_contacts_in_velvozo);
        } else if (requestType == RequestType.PROFILE_FOLLOWERS_PENDING) {
            title = a(R.string.follower_requests);
        } else if (requestType == RequestType.PHOTO_LIKE_LIST) {
            title = a(R.string.photo_likers);
        } else if (requestType == RequestType.PROFILE_OFFICIAL) {
            title = a(R.string.official_albums);
        }
    }

    @Override
    public final int getTitleResId() {
        // -1 stands for no resource id, and the title chosen in a(Bundle) is used instead.
        return -1;
    }

    @Override
    public final void setupController() {
        // Only PROFILE_FOLLOWERS_PENDING gets PendingFollowListAdapter. Every other type,
        // including PHOTO_LIKE_LIST, gets ProfileListAdapter.
        if (requestType == RequestType.PROFILE_FOLLOWERS_PENDING)
            controller = new PendingFollowListAdapter(activity, requestType, username, this);
        else
            controller = new ProfileListAdapter(activity, requestType, username, this);
    }
}
