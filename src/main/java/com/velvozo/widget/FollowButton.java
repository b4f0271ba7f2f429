/*
 * Shows a follow, unfollow, cancel-request or edit button for one profile, switching its label,
 * background and pending action to match the profile's follow status. bind is the entry point: it
 * records the profile and callback, then hides the button or turns it into an edit button when the
 * profile belongs to the current user. Otherwise it calls updateFollowStatus and installs a
 * FollowClickListener given this button and the row position. enableEditMode must run before bind,
 * because it swaps both backgrounds and decides the own-profile branch.
 */
package com.velvozo.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.velvozo.R;
import com.velvozo.adapter.listener.ProfileActionListener;
import com.velvozo.model.Profile;
import com.velvozo.model.ProfileFollowStatus;
import com.velvozo.model.User;

public class FollowButton extends Button {

    /**
     * Action names kept in currentAction: the unfollow one for YES and PENDING, the follow one for
     * NO.
     */
    private static String FOLLOW_ACTION = "profilefollow";

    private static String UNFOLLOW_ACTION = "profileunfollow";

    Profile profile;

    ProfileFollowStatus followStatus;

    String followLink;

    String currentAction;

    ProfileActionListener callback;

    final Handler handler = new Handler();

    private boolean editMode = false;

    /**
     * Background for the follow states; alternateBackground is used for YES and PENDING, and
     * enableEditMode replaces both.
     */
    private int defaultBackground = R.drawable.lenzortheme_btn_default_holo_light;

    private int alternateBackground = R.drawable.velvozo_btn_default_holo_light;


    public FollowButton(Context context) {
        super(context);
    }

    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FollowButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Stores the status, then picks text, background and currentAction for it. profile must
     * already be set, because the NO branches read isPublic(). A null status matches no branch and
     * leaves the look unchanged. In edit mode, PENDING and private NO resize the existing layout
     * params to 75dp square, for example 150 by 150 px at density 2.0.
     */
    final void updateFollowStatus(ProfileFollowStatus status) {
        ViewGroup.LayoutParams params = getLayoutParams();
        followStatus = status;
        if (status == ProfileFollowStatus.YES) {
            currentAction = UNFOLLOW_ACTION;
            setTextColor(Color.WHITE);
            setText(R.string.button_profile_do_not_follow);
            setBackgroundDrawable(getResources().getDrawable(alternateBackground));
        } else if (status == ProfileFollowStatus.PENDING) {
            currentAction = UNFOLLOW_ACTION;
            setTextColor(Color.WHITE);
            setText(R.string.button_profile_follow_request_cancel);
            if (editMode) {
                params.width = (int) (75 * getResources().getDisplayMetrics().density);
                params.height = (int) (75 * getResources().getDisplayMetrics().density);
            }
            setBackgroundDrawable(getResources().getDrawable(alternateBackground));
        } else if (status == ProfileFollowStatus.NO && !profile.isPublic()) {
            currentAction = FOLLOW_ACTION;
            setTextColor(Color.WHITE);
            setText(R.string.button_profile_follow_request_send);
            if (editMode) {
                params.width = (int) (75 * getResources().getDisplayMetrics().density);
                params.height = (int) (75 * getResources().getDisplayMetrics().density);
            }
            setBackgroundDrawable(getResources().getDrawable(defaultBackground));
        } else if (status == ProfileFollowStatus.NO && profile.isPublic()) {
            currentAction = FOLLOW_ACTION;
            setTextColor(Color.WHITE);
            setText(R.string.button_profile_follow);
            setBackgroundDrawable(getResources().getDrawable(defaultBackground));
        }
    }

    public void enableEditMode() {
        editMode = true;
        defaultBackground = R.drawable.camera_bg_normal;
        alternateBackground = R.drawable.photo_action_bg_selector;
    }

    public void bind(final Profile profileInfo, final ProfileActionListener clickCallback, int position) {
        callback = clickCallback;
        profile = profileInfo;
        followLink = profileInfo.getFollowLink();
        // Usernames compare ignoring case, so "Alice" and "alice" count as the current user; the
        // current user and its name must be non-null here.
        if (User.getCurrentUser().getUserName().equalsIgnoreCase(profile.getUsername())) {
            if (editMode) {
                setText(R.string.edit);
                setTextColor(Color.WHITE);
                setBackgroundDrawable(getResources().getDrawable(R.drawable.photo_action_bg_selector));
                setOnClickListener(new EditClickListener(this));
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.GONE);
            }
        } else {
            setVisibility(View.VISIBLE);
            updateFollowStatus(profileInfo.getFollowsStatus());
            setOnClickListener(new FollowClickListener(this, position));
        }
    }
}
