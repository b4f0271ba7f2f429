/*
 * Lists the server calls the app can make, used to build URLs and to choose a photo list; each
 * call carries a cache time.
 */
package com.velvozo.model;

import java.io.Serializable;

public enum RequestType implements Serializable {

    DASHBOARD,
    PROFILE_PHOTOS,
    POPULAR,
    PROFILE_ALBUMS,
    PROFILE_ALBUMS_PHOTOS,
    PHOTO,
    PROFILE_INFO,
    PHOTO_COMMENT,
    SIGN_UP,
    POST_PHOTO,
    POST_COMMENT,
    PROFILE_FOLLOWERS,
    PROFILE_FOLLOWINGS,
    CATEGORIES,
    POST_ALBUM,
    GCM_REGISTER,
    GCM_UNREGISTER,
    NOTIFICATIONS,
    CATEGORY_PHOTOS,
    SINGLE_PHOTO,
    PROFILE_SEARCH, PHOTO_SEARCH, PROFILE_EDIT, PROFILE_CHANGE_PASSWORD,
    PROFILE_UPLOAD_AVATAR, NOTIFY_COUNT, CHECK_UPDATE, PROFILE_SET_MOBILE, PROFILE_SET_MOBILE_ACTIVATION,
    PROFILE_SEND_CONTACTS, PROFILE_MOBILE_REL, PROFILE_MOBILE_STATUS, CONTACT_ACCESS_GET, CONTACT_ACCESS_SET,
    PROFILE_MOBILE_GET_SMS_NUMBERS, EDIT_ALBUM, PROFILE_FOLLOWERS_PENDING, PHOTO_LIKE_LIST,
    PROFILE_CHANGE_STATUS, ABOUT, PROFILE_OFFICIAL, PROFILE_ALBUMS_SEND_PHOTO, ADVERTISE;

    private final int mCacheTime;

    RequestType(int cacheTime) {
        mCacheTime = cacheTime;
    }

    /**
     * Every constant is declared without arguments, so all of them go through this constructor and
     * report a cache time of 1; no constant passes a value to the int constructor.
     */
    RequestType() {
        mCacheTime = 1;
    }

    public final int getCacheTime() {
        return mCacheTime;
    }
}
