/*
 * Serializable user profile as the server returns it, with the follow, visibility, block and
 * mobile-approval flags kept as "yes"/"no" style strings. Getters turn these strings into booleans
 * or int codes, and setters write the strings back. A local change such as following or blocking
 * therefore shows up through the same getters. User-type and follow-status codes are ints tagged
 * by source-only marker annotations.
 */
package com.velvozo.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Profile implements Serializable {

    /**
     * The user-type codes share values with the follow codes: APPROVED equals YES (2), OFFICIAL
     * equals NO (1) and PENDING equals NONE (0), so an int only has meaning within its own code
     * family.
     */
    public static final int APPROVED = 2;
    public static final int OFFICIAL = 1;
    public static final int PENDING = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ProfileStatus {
    }

    private String userType;

    @Retention(RetentionPolicy.SOURCE)
    public @interface UserType {
    }

    public static final int NONE = 0;

    private static final long serialVersionUID = 82356575721516213L;
    private String name;
    private String username;
    private String contactname;
    private String url;
    private String imgSrcM;
    private String followLink;
    private String followLink_approve;
    private String followLink_unapprove;

    private String descr;
    private String photo_cnt;
    private String album_cnt;
    private String following_cnt;
    private String followers_cnt;
    private String followStatus;
    private String is_public;
    private String ignoreLink;
    private String ignoreStatus;
    private String coverSrc;
    private String mobile_approve;
    private String mobileno;
    private String email;

    public boolean isPendingResponse = false;

    public boolean isMe() {
        // TextUtils.equals accepts null on either side, so a profile with no username matches only
        // when the current user's name is also null.
        return TextUtils.equals(username, User.getCurrentUser().getUserName());
    }

    public String getFollowLink_approve() {
        return followLink_approve;
    }

    public String getFollowLink_unapprove() {
        return followLink_unapprove;
    }

    public String getEmail() {
        return email;
    }

    public boolean isMobileApproved() {
        return mobile_approve != null && mobile_approve.equals("yes");
    }

    public String getUrl() {
        return url;
    }

    public String getImgSrcM() {
        return imgSrcM;
    }

    public String getFollowLink() {
        return followLink;
    }

    public void setFollowLink(String followLink) {
        this.followLink = followLink;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getDescr() {
        return descr;
    }

    public String getPhoto_cnt() {
        return photo_cnt;
    }

    public String getAlbum_cnt() {
        return album_cnt;
    }

    public String getFollowing_cnt() {
        return following_cnt;
    }

    public String getFollowers_cnt() {
        return followers_cnt;
    }

    public Boolean getIsFollow() {
        // The match ignores case but needs followStatus to be set, so a null status throws here,
        // whereas getFollowsStatus falls back to NO.
        return followStatus.equalsIgnoreCase("yes") ? true : false;
    }

    public
    @ProfileStatus
    int getFollowsStatus() {
        // A null or unrecognised string maps to NO; for example "Pending" gives PENDING (0) and
        // "YES" gives YES (2).
        int returnStatus = NO;
        if (followStatus != null) {
            if (followStatus.equalsIgnoreCase("yes")) {
                returnStatus = YES;
            } else if (followStatus.equalsIgnoreCase("no")) {
                returnStatus = NO;
            } else if (followStatus.equalsIgnoreCase("pending")) {
                returnStatus = PENDING;
            }
        }
        return returnStatus;
    }

    public void setFollowStatus(int status) {
        // Any int other than YES, NO or PENDING leaves the stored string unchanged.
        if (status == YES) {
            this.followStatus = "yes";
        } else if (status == NO) {
            this.followStatus = "no";
        } else if (status == PENDING) {
            this.followStatus = "pending";
        }
    }

    public Boolean isPublic() {
        // Unlike the follow status, this match is case-sensitive, so "Yes" reads as not public,
        // and is_public must be non-null.
        return is_public.equals("yes") ? true : false;
    }

    public String getCoverSrc() {
        // Returns an empty string rather than null, so callers can pass the value on without a
        // null check.
        return coverSrc != null ? coverSrc : "";
    }

    public void setPublic(boolean isPublic) {
        this.is_public = isPublic ? "yes" : "no";
    }

    public String getIgnoreLink() {
        return ignoreLink;
    }

    public boolean isBlocked() {
        return ignoreStatus != null && ignoreStatus.equals("yes");
    }

    public void setBlockStatus(boolean status) {
        this.ignoreStatus = status ? "yes" : "no";
    }

    public static final int YES = 2;
    public static final int NO = 1;

    public static final String NO_PIC = "NO PIC";

    public String getMobileno() {
        return mobileno;
    }

    public String getContactname() {
        return contactname;
    }

    public
    @UserType
    int getUserType() {
        return getUserType(userType);
    }

    public static
    @UserType
    int getUserType(String type) {
        // Maps "official" to OFFICIAL (1), "approved" to APPROVED (2) and anything else to NONE
        // (0); a null type throws.
        return type.equals("official") ? OFFICIAL : type.equals("approved") ? APPROVED : NONE;
    }
}
