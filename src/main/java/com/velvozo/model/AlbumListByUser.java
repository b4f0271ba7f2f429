/*
 * Response model for a user's album list, handed out only for album request types.
 */
package com.velvozo.model;

import java.util.ArrayList;

public class AlbumListByUser extends VelvozoApiModel {

    private ArrayList<Album> albumlistbyuser;

    /**
     *
     * @return
     * The albums list
     */
    public ArrayList<Album> getAlbumList(RequestType type) {
        // Both album request types share one list, and any other type gets null.
        switch (type) {
            case PROFILE_ALBUMS: case PROFILE_ALBUMS_SEND_PHOTO:
                return albumlistbyuser;
            default:
                return null;
        }
    }

}
