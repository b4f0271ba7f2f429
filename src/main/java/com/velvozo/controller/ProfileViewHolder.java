/*
 * Holds the views of one profile row for both the plain and the pending profile layouts, so
 * binders reach them without searching the layout again.
 */
package com.velvozo.controller;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvozo.R;
import com.velvozo.widget.AnimatedFollowBtn;
import com.velvozo.widget.UserAvatarButton;
import com.velvozo.widget.UserNameButton;

final class ProfileViewHolder extends RecyclerView.ViewHolder {

    final UserAvatarButton avatarButton;
    final TextView nameText;
    final UserNameButton usernameButton;
    final AnimatedFollowBtn followButton;
    final ImageView officialBadge;
    final Button rejectButton;
    final Button acceptButton;
    final Button declineButton;

    public ProfileViewHolder(final View itemView) {
        super(itemView);
        // findViewById returns null for an id missing from the inflated layout, so a binder may
        // use only the fields its own layout provides. ProfileListAdapter uses followButton and
        // rejectButton; PendingFollowListAdapter uses acceptButton and declineButton.
        avatarButton = (UserAvatarButton)itemView.findViewById(R.id.imgAvatar);
        officialBadge = (ImageView)itemView.findViewById(R.id.official);
        nameText = (TextView)itemView.findViewById(R.id.txtName);
        usernameButton = (UserNameButton)itemView.findViewById(R.id.txtUserName);
        followButton = (AnimatedFollowBtn)itemView.findViewById(R.id.followButton1);
        rejectButton = (Button)itemView.findViewById(R.id.reject);
        acceptButton = (Button)itemView.findViewById(R.id.accept);
        declineButton = (Button)itemView.findViewById(R.id.decline);
    }
}
