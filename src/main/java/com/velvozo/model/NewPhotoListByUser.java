/*
 * Photo list response in which getList maps each request type to one of six list fields, or wraps
 * the single photo field. Iteration and size both go through getList, so a type it does not handle
 * counts as empty for size and throws on iteration.
 */
package com.velvozo.model;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A list model of photos for different request types.
 */
public class NewPhotoListByUser extends NewVelvozoAPIModel<Photo> {
    private ArrayList<Photo> photolistbyfollowing;
    private ArrayList<Photo> photolistbyuser;
    private ArrayList<Photo> photolistbyalbum;
    private ArrayList<Photo> photolistbycat;
    private ArrayList<Photo> photolistbytop;
    private ArrayList<Photo> photosearch;
    private Photo photo;

    public ArrayList<Photo> getList(RequestType type) {
        ArrayList<Photo> list = null;
        switch (type) {
            case POPULAR:
                list = photolistbytop;
                break;
            case DASHBOARD:
                // Guests get the top list on the dashboard; signed-in users get the following
                // list.
                if (User.isGuest()) {
                    list = photolistbytop;
                } else {
                    list = photolistbyfollowing;
                }
                break;

            case PROFILE_PHOTOS:
                list = photolistbyuser;
                break;
            case PROFILE_ALBUMS_PHOTOS:
                list = photolistbyalbum;
                break;
            case CATEGORY_PHOTOS:
                list = photolistbycat;
                break;
            case SINGLE_PHOTO:
                // Wraps the single photo in a fresh list, which is empty when photo is null, so
                // SINGLE_PHOTO never yields null.
                list = new ArrayList<>(1);
                if (photo != null) {
                    list.add(photo);
                }
                break;
            case PHOTO_SEARCH:
                list = photosearch;
                break;
        }
        // Types with no case, such as PROFILE_FOLLOWERS, leave list null.
        return list;
    }

    @Override
    public Iterator<Photo> getListIterator(RequestType type) {
        // Throws NullPointerException for a type whose list is null; getListDataSize returns 0
        // instead.
        return getList(type).iterator();
    }

    @Override
    public int getListDataSize(RequestType type) {
        return getList(type) != null ? getList(type).size() : 0;
    }
}
