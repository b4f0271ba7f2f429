/*
 * Profile list response holding seven separate lists, one for each supported request type.
 * getProfiles maps the type to its field, and both iteration and size go through that mapping, so
 * supporting a new type only needs a new case there.
 */
package com.velvozo.model;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A list model of profiles including handling of URL request types.
 */
public class NewFollowListByUser extends NewVelvozoAPIModel<Profile> {

    private ArrayList<Profile> official;
    private ArrayList<Profile> photolikelist;
    private ArrayList<Profile> profilemobilerel;
    private ArrayList<Profile> profilefollwers;
    private ArrayList<Profile> profilefollowerspending;
    private ArrayList<Profile> profilefollowing;
    private ArrayList<Profile> profilesearch;

    /**
     * Example: PROFILE_SEARCH returns profilesearch; a type with no case, such as POPULAR, falls
     * to default and returns profilefollwers.
     */
    public ArrayList<Profile> getProfiles(RequestType type) {
        ArrayList<Profile> profiles = null;
        switch (type) {
            case PROFILE_FOLLOWERS:
                profiles = profilefollwers;
                break;
            case PROFILE_SEARCH:
                profiles = profilesearch;
                break;
            case PROFILE_FOLLOWINGS:
                profiles = profilefollowing;
                break;
            case PROFILE_MOBILE_REL:
                profiles = profilemobilerel;
                break;
            case PROFILE_FOLLOWERS_PENDING:
                profiles = profilefollowerspending;
                break;
            case PHOTO_LIKE_LIST:
                profiles = photolikelist;
                break;
            case PROFILE_OFFICIAL:
                profiles = official;
                break;
            default:
                profiles = profilefollwers;
        }
        return profiles;
    }

    @Override
    public Iterator<Profile> getListIterator(RequestType type) {
        // Throws NullPointerException when the list mapped to this type is null.
        return getProfiles(type).iterator();
    }

    @Override
    public int getListDataSize(RequestType type) {
        // getProfiles is called twice, but both calls pick the same field, so the null check also
        // covers the size call.
        return getProfiles(type) != null ? getProfiles(type).size() : 0;
    }
}
