/*
 * A TextView whose label reflects a follow relationship: setFollowStatus maps a status code and
 * whether the profile is public to one of four string resources. It also keeps a
 * FollowActionListener set through setFollowStatusCallback, and two static tag strings.
 */
package com.velvozo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.velvozo.R;

public class NewFollowButton extends TextView {

    /**
     * These codes are private, so callers pass raw ints: 0 gives the cancel-request label, 1 the
     * send-request or follow label, 2 the do-not-follow label.
     */
    private static final int FOLLOW_REQUEST_SENT = 0;
    private static final int NOT_FOLLOWING = 1;
    private static final int FOLLOWING = 2;

    public NewFollowButton(Context context) {
        super(context);
    }

    static String followTag = "profilefollow";
    static String unfollowTag = "profileunfollow";

        /**
         * Null until setFollowStatusCallback is called.
         */
        FollowActionListener followStatusCallback;

        public void setFollowStatusCallback(FollowActionListener followStatusCallback) {
            this.followStatusCallback = followStatusCallback;
        }

    public NewFollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewFollowButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * FOLLOWING and FOLLOW_REQUEST_SENT ignore isPublic; NOT_FOLLOWING picks its label by
     * isPublic. Any other value leaves the current text unchanged.
     */
    public final void setFollowStatus(int followStatus, boolean isPublic) {
        if (followStatus == FOLLOWING) {
            setText(R.string.button_profile_do_not_follow);
        } else if (followStatus == FOLLOW_REQUEST_SENT) {
            setText(R.string.button_profile_follow_request_cancel);
        } else if (followStatus == NOT_FOLLOWING && !isPublic) {
            setText(R.string.button_profile_follow_request_send);
        } else if (followStatus == NOT_FOLLOWING && isPublic) {
            setText(R.string.button_profile_follow);
        }
    }


}
