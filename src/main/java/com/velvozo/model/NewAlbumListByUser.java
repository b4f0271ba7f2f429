/*
 * Album list response for one user, backed by a single list field that both accepted request types
 * share.
 */
package com.velvozo.model;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A list model of albums by user accepting request types.
 */
public class NewAlbumListByUser extends NewVelvozoAPIModel<Album> {

    private ArrayList<Album> albumlistbyuser;

    @Override
    public Iterator<Album> getListIterator(RequestType requestType) {
        // Ignores the request type and throws NullPointerException when the list is null, so check
        // getListDataSize first.
        return albumlistbyuser.iterator();
    }

    @Override
    public int getListDataSize(RequestType requestType) {
        return albumlistbyuser != null ? albumlistbyuser.size() : 0;
    }

    /**
     * Only PROFILE_ALBUMS and PROFILE_ALBUMS_SEND_PHOTO return the list; any other type returns
     * null.
     */
    public ArrayList<Album> getAlbumList(RequestType t) {
        ArrayList<Album> albumList = null;
        switch (t) {
            case PROFILE_ALBUMS:
                albumList = albumlistbyuser;
                break;
            case PROFILE_ALBUMS_SEND_PHOTO:
                albumList = albumlistbyuser;
                break;
        }
        return albumList;
    }
}
