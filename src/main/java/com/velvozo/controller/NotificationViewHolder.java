/*
 * Caches the views of one notification row, looked up once when the holder is built, so binding
 * does not search the layout again.
 */
package com.velvozo.controller;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvozo.R;
import com.velvozo.widget.UserAvatarButton;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {

    final UserAvatarButton avatarButton;
    final ImageView photoImage;
    final TextView titleText;
    final TextView timeText;
    final TextView timeIconText;
    final View unreadBackground;

    public NotificationViewHolder(final View itemView) {
        super(itemView);
        photoImage = (ImageView)itemView.findViewById(R.id.img);
        avatarButton = ((UserAvatarButton)itemView.findViewById(R.id.imgAvatar));
        titleText = (TextView)itemView.findViewById(R.id.txtTitle);
        timeText = (TextView)itemView.findViewById(R.id.txtTime);
        timeIconText = (TextView)itemView.findViewById(R.id.txtTimeIcon);
        // The unread background is the view with id age, which NotificationClickListener also
        // handles as a click target.
        unreadBackground = itemView.findViewById(R.id.age);
    }
}
