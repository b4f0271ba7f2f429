/*
 * Notification entry with an action type name, text, user and photo images, a new flag and a send
 * time. getActionType turns the act_type name into one of six int constants, and getRelativeTime
 * formats sdate through TimeAgoFormatter with the given resources. The user image is the only
 * field with a setter.
 */
package com.velvozo.model;

import android.content.res.Resources;

import com.velvozo.util.TimeAgoFormatter;

@SuppressWarnings("unused")
public class NotificationItem {

    // Action types, parsed from act_type in getActionType().
    public static final int NOTIFICATION_PHOTO_LIKE = 0;
    /**
     * Note the order: user_mobilerelone maps to 1 and user_mobilerel maps to 2.
     */
    public static final int NOTIFICATION_MOBILE_REL_ONE = 1;
    public static final int NOTIFICATION_MOBILE_REL = 2;
    public static final int NOTIFICATION_USER_COMMENT = 3;
    public static final int NOTIFICATION_USER_DASHBOARD = 4;
    public static final int NOTIFICATION_USER_FOLLOW = 5;

    // action type name, e.g. photo_like.
    private String act_type;
    // image of the related photo.
    private String photoImgSrcM;
    // text for notification.
    private String notify_txt;
    private String uid;
    private String username;
    // "new" marks the notification as new.
    private String newType;
    // image of the user.
    private String userImgSrcM;
    /**
     * Send time, passed unchanged to TimeAgoFormatter.formatTimeAgo.
     */
    private long sdate;

    public long getSdate() {
        return sdate;
    }

    /**
     * Returns "" when there is no photo image.
     */
    public String getPhotoImgSrcM() {
        return photoImgSrcM == null ? "" : photoImgSrcM;
    }

    public int getActionType() {
        // Names are compared case-sensitively, and any name not listed falls through to
        // NOTIFICATION_USER_FOLLOW, so "user_follow" and "other" both give 5. A null act_type
        // throws NullPointerException.
        return act_type.equals("photo_like") ?
                NOTIFICATION_PHOTO_LIKE :
                act_type.equals("user_mobilerel") ?
                        NOTIFICATION_MOBILE_REL :
                        act_type.equals("user_mobilerelone") ?
                                NOTIFICATION_MOBILE_REL_ONE :
                                act_type.equals("user_comment") ?
                                        NOTIFICATION_USER_COMMENT :
                                        act_type.equals("user_dashboard") ?
                                                NOTIFICATION_USER_DASHBOARD : NOTIFICATION_USER_FOLLOW;
    }

    public String getNotify_txt() {
        return notify_txt;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getUserImgSrcM() {
        return userImgSrcM;
    }

    public CharSequence getRelativeTime(Resources resources) {
        return TimeAgoFormatter.formatTimeAgo(resources, sdate);
    }

    /**
     * Lets callers replace the user image after the item has been built.
     */
    public void setUserImgSrcM(String userImgSrcM) {
        this.userImgSrcM = userImgSrcM;
    }

    public boolean isNew() {
        // Exact, case-sensitive match on "new"; a null newType throws NullPointerException.
        return newType.equals("new");
    }
}
