/*
 * Process-wide holder of the current user's followed accounts. The first getInstance call creates
 * it and starts fetching at once. Each FollowingsFetchTask loads one page on a new thread, adds to
 * followings, and starts the next page until there are none left.
 */
package com.velvozo.controller;

import android.content.Context;

import com.velvozo.model.Following;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;
import com.velvozo.model.User;

import java.util.ArrayList;

public final class FollowingListManager {
    public final ArrayList<Following> followings;
    /**
     * The URL of the next page to load. FollowingsFetchTask replaces it after each page, and the
     * chain stops when it is null or empty.
     */
    String nextPageUrl;
    final Context context;
    private static FollowingListManager instance = null;

    private FollowingListManager(Context context) {
        super();
        followings = new ArrayList<>();
        this.context = context;
        // A current user is required, since the first page URL is built from that user's name.
        nextPageUrl = RequestURI.get(RequestType.PROFILE_FOLLOWINGS, User.getCurrentUser().getUserName());
        fetchFollowings();
    }

    public static synchronized FollowingListManager getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the singleton does not hold on to an
            // activity.
            instance = new FollowingListManager(context.getApplicationContext());
        }
        return instance;
    }

    final void fetchFollowings() {
        new Thread(new FollowingsFetchTask(this)).start();
    }

    /**
     * The next getInstance builds a new instance and fetches again. Fetch threads already running
     * keep their reference to the old instance.
     */
    public static void clearInstance() {
        instance = null;
    }

}
