/*
 * Holds the photo lists a feed response can carry, one field per feed kind, and getList picks the
 * field that matches a RequestType.
 */
package com.velvozo.model;

import java.util.ArrayList;

public class PhotoListByUser extends VelvozoApiModel {

    private ArrayList<Photo> photolistbyuser;
    private ArrayList<Photo> photolistbyfollowing;
    private ArrayList<Photo> photolistbytop;
    private ArrayList<Photo> photolistbyalbum;
    private ArrayList<Photo> photolistbycat;
    private ArrayList<Photo> photosearch;
    private Photo photo;

    public PhotoListByUser() {
    }

    public ArrayList<Photo> getList(RequestType t) {
        switch (t) {
            case DASHBOARD:
                // Guests have no following feed, so they are shown the popular list instead.
                return User.isGuest() ? (photolistbytop) : photolistbyfollowing;

            case PROFILE_PHOTOS:
                return photolistbyuser;
            case POPULAR:
                return photolistbytop;
            case PHOTO_SEARCH:
                return photosearch;
            case PROFILE_ALBUMS_PHOTOS:
                return photolistbyalbum;
            case SINGLE_PHOTO:
                //Converts single photo into list.
                ArrayList<Photo> list = new ArrayList<>(1);
                // A missing photo gives an empty list, so this case never returns null.
                if (photo != null) {
                    list.add(photo);
                }
                return list;
            case CATEGORY_PHOTOS:
                return photolistbycat;
            // Any other request type gives null, and so does any list the response left out.
            default:
                return null;
        }
    }
}
