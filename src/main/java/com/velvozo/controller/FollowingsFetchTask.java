/*
 * Loads one page of followings for FollowingListManager and chains to the next. The page comes
 * from CacheStore or from a synchronous network fetch that is then saved. Gson parses the JSON,
 * each profile becomes a Following with name, username and medium image as avatar, and the
 * next-page URL is stored.
 */
package com.velvozo.controller;

import com.google.gson.Gson;
import com.velvozo.cache.CacheStore;
import com.velvozo.cache.DeviceIdentifier;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.model.FollowListByUser;
import com.velvozo.model.Following;
import com.velvozo.model.Profile;
import com.velvozo.model.RequestType;

import java.util.List;

final class FollowingsFetchTask implements Runnable {
    final FollowingListManager manager;

    FollowingsFetchTask(FollowingListManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void run() {
        String result;
        FollowListByUser followListByUser;
        List<Profile> profiles;

        try {
            // The cache is used when its copy is fresh by the PROFILE_FOLLOWINGS cache time, or
            // when any copy exists and the network is down.
            if ((CacheStore.exists(manager.nextPageUrl) && !DeviceIdentifier
                    .isNetworkAvailable(manager.context)) || CacheStore
                    .isFresh(manager.nextPageUrl, RequestType.PROFILE_FOLLOWINGS
                            .getCacheTime())) {
                result = CacheStore.load(manager.nextPageUrl).toString();
            } else {
                // This is a blocking call, made on the thread that fetchFollowings starts.
                result = RequestManager.getInstance().fetchSync(manager.nextPageUrl);
                CacheStore.save(manager.nextPageUrl, result);
            }
            followListByUser = new Gson().fromJson(result, FollowListByUser.class);
            profiles = followListByUser.getProfiles(RequestType.PROFILE_FOLLOWINGS);

            for (Profile profile : profiles) {
                Following following;

                following = new Following();
                following.setName(profile.getName());
                following.setUsername(profile.getUsername());
                following.setAvatar(profile.getImgSrcM());
                manager.followings.add(following);

            }

            // Each page starts a new thread for the next one, so a three-page list runs three
            // tasks in sequence.
            manager.nextPageUrl = followListByUser.getNextPage();
            if (!(manager.nextPageUrl == null || manager.nextPageUrl.equalsIgnoreCase(""))) {
                manager.fetchFollowings();
            }
        } catch (Exception e) {
            // Any failure in loading or parsing ends the chain and removes the cache entry stored
            // under the current nextPageUrl.
            CacheStore.remove(manager.nextPageUrl);
        }
    }
}
