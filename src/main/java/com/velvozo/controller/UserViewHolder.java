/*
 * Keeps the user name, name and avatar views of one row, found once by id from the row view,
 * together with the FollowingAdapter that created it.
 */
package com.velvozo.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvozo.R;

final class UserViewHolder {

    final TextView userNameView;

    final TextView nameView;

    final ImageView avatarView;

    final FollowingAdapter adapter;

    public UserViewHolder(FollowingAdapter adapter, View convertView) {
        this.adapter = adapter;
        this.userNameView = (TextView) convertView.findViewById(R.id.txtUserName);
        this.nameView = (TextView) convertView.findViewById(R.id.txtName);
        this.avatarView = (ImageView) convertView.findViewById(R.id.imgAvatar);
    }
}
