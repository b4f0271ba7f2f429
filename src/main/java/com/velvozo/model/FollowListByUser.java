/*
 * Response model with one profile list per listing kind; getProfiles picks the list that matches
 * the request type.
 */
package com.velvozo.model;

import java.util.ArrayList;

public class FollowListByUser extends VelvozoApiModel {

    private ArrayList<Profile> photolikelist;

    private ArrayList<Profile> profilefollwers;

    private ArrayList<Profile> profilesearch;

    private ArrayList<Profile> profilefollowing;

    private ArrayList<Profile> profilemobilerel;

    private ArrayList<Profile> profilefollowerspending;

    private ArrayList<Profile> official;

    /**
     *
     * @return
     * The profiles list for the request type
     */
    public ArrayList<Profile> getProfiles(RequestType requestType) {
        // Each case returns its own field, which is null if the response lacked it. A request type
        // not listed falls back to the followers list, so PROFILE_ALBUMS, for example, returns
        // profilefollwers.
        switch (requestType) {
            case PROFILE_FOLLOWERS:
                return profilefollwers;
            case PROFILE_SEARCH:
                return profilesearch;
            case PROFILE_FOLLOWINGS:
                return profilefollowing;
            case PROFILE_MOBILE_REL:
                return profilemobilerel;
            case PROFILE_FOLLOWERS_PENDING:
                return profilefollowerspending;
            case PHOTO_LIKE_LIST:
                return photolikelist;
            case PROFILE_OFFICIAL:
                return official;
            default:
                return profilefollwers;
        }
    }
}
