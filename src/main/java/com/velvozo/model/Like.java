/*
 * Serializable record of a like's sender, holding the image source, username and display name,
 * with setters for the two names only.
 */
package com.velvozo.model;

import java.io.Serializable;

public class Like implements Serializable {

    private String senderImgSrc;

    private String senderUsername;

    private String senderName;

    /**
     *
     * @return
     * The senderImgSrc
     */
    public String getSenderImgSrc() {
        return senderImgSrc;
    }

    /**
     *
     * @return
     * The senderUsername
     */
    public String getSenderUsername() {
        return senderUsername;
    }

    /**
     *
     * @return
     * The senderName
     */
    public String getSenderName() {
        return senderName;
    }

    /**
     * Fills senderUsername, while setSenderName below fills senderName; the image source has no
     * setter.
     */
    public void setSenderUserName(String userName) {
        this.senderUsername = userName;
    }

    public void setSenderName(String userName) {
        this.senderName = userName;
    }

}
