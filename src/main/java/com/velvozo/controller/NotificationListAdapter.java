/*
 * Shows the notifications feed as a paged list, binding each NotificationItem to a
 * NotificationViewHolder. Paging and parsing come from PagedListAdapter, which requests
 * NotificationList pages; this class only inflates rows and fills them. One
 * NotificationClickListener per bind serves the photo and the row, and also the avatar for
 * NOTIFICATION_MOBILE_REL items.
 */
package com.velvozo.controller;

import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvozo.R;
import com.velvozo.controller.callbacks.SyncCallbacks;
import com.velvozo.model.NotificationItem;
import com.velvozo.model.NotificationList;
import com.velvozo.model.RequestType;
import com.velvozo.util.ImageLoader;

public final class NotificationListAdapter extends PagedListAdapter<NotificationItem,NotificationList,NotificationViewHolder> {

    public NotificationListAdapter(final android.support.v7.a.ae activity, final SyncCallbacks callback) {
        // There is no request parameter, so the first page URL is RequestURI.get(NOTIFICATIONS,
        // null).
        super(activity, RequestType.NOTIFICATIONS, null, callback);
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notification_list, viewGroup, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NotificationViewHolder holder, final int position) {
        final NotificationItem notifyItem = items.get(position);
        final NotificationClickListener listener = new NotificationClickListener(this, notifyItem);
        ImageLoader.loadUrl(notifyItem.getPhotoImgSrcM(), holder.photoImage);
        ImageLoader.loadUrlWithPlaceholder(notifyItem.getUserImgSrcM(), holder.avatarButton, "", ImageLoader.circleTransform);
        holder.titleText.setText(notifyItem.getNotify_txt());
        holder.avatarButton.bind(notifyItem.getUsername(), notifyItem.getUsername());
        holder.timeText.setText(notifyItem.getRelativeTime(activity.getResources()));
        // Rows without a photo URL hide the photo view; the visible branch restores it on recycled
        // holders.
        if(notifyItem.getPhotoImgSrcM().equalsIgnoreCase("")) {
            holder.photoImage.setVisibility(View.GONE);
        } else {
            holder.photoImage.setVisibility(View.VISIBLE);
        }
        if (notifyItem.getActionType() == NotificationItem.NOTIFICATION_MOBILE_REL) {
            // Overwrites the avatar URL in the model item itself, so every later bind of this item
            // loads the same drawable URI.
            notifyItem.setUserImgSrcM("drawable://2130837703");
            ImageLoader.loadUrlWithPlaceholder(notifyItem.getUserImgSrcM(), holder.avatarButton, "", ImageLoader.circleTransform);
            holder.avatarButton.setBackgroundColor(Color.TRANSPARENT);
            holder.avatarButton.setOnClickListener(listener);
        }
       // Both branches set a colour, so a recycled holder never keeps the unread highlight of an
       // earlier item.
       if (notifyItem.isNew()) {
           holder.unreadBackground.setBackgroundColor(
                   activity.getResources().getColor(R.color.velvozo_lighter)
           );
       } else {
           holder.unreadBackground.setBackgroundColor(Color.TRANSPARENT);
       }
        
        holder.photoImage.setOnClickListener(listener);
        holder.itemView.setOnClickListener(listener);
        holder.timeIconText.setText(Html.fromHtml(activity.getString(R.string.time_ico)));
    }

    @Override
    public Class<NotificationList> getModelClass() {
        return NotificationList.class;
    }
}
