/*
 * Routes a click inside a notification row to a screen, choosing by the clicked view's id and the
 * notification's action type. Views with any other id do nothing, and neither do action types not
 * listed under an id.
 */
package com.velvozo.controller;

import android.content.Intent;
import android.view.View;

import com.velvozo.R;
import com.velvozo.app.DashboardActivity;
import com.velvozo.app.NewProfileActivity;
import com.velvozo.app.PhotoDetailsActivity;
import com.velvozo.model.FragmentType;
import com.velvozo.model.NotificationItem;
import com.velvozo.model.RequestType;

final class NotificationClickListener implements android.view.View.OnClickListener {

    private final NotificationItem item;
    final NotificationListAdapter adapter;

    public NotificationClickListener(final NotificationListAdapter adapter, final NotificationItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        switch (v.getId()) {
            case R.id.imgAvatar:
                // NOTIFICATION_MOBILE_REL_ONE and NOTIFICATION_PHOTO_LIKE items open the profile
                // of the item's username.
                if(item.getActionType() == NotificationItem.NOTIFICATION_MOBILE_REL_ONE
                        || item.getActionType() == NotificationItem.NOTIFICATION_PHOTO_LIKE) {
                    NewProfileActivity.startProfile(adapter.activity, item.getUsername(), item.getUsername());
                }
                break;
            // The age and img ids share one branch; age is also the id NotificationViewHolder uses
            // for its unread background view.
            case R.id.age:
            case R.id.img:
                if(item.getActionType() == NotificationItem.NOTIFICATION_MOBILE_REL) {
                    Intent intent = new Intent(adapter.activity, DashboardActivity.class);
                    // Both extras are enum ordinals, so reordering FragmentType or RequestType
                    // changes the numbers sent to DashboardActivity.
                    intent.putExtra("velvozo.intent.EXTRA_FRAGMENT_ID", FragmentType.FOLLOW_LIST.ordinal());
                    intent.putExtra("velvozo.intent.EXTRA_REQUEST_TYPE", RequestType.PROFILE_MOBILE_REL.ordinal());
                    adapter.activity.startActivity(intent);
                } else if(item.getActionType() == NotificationItem.NOTIFICATION_MOBILE_REL_ONE) {
                    NewProfileActivity.startProfile(adapter.activity, item.getUsername(), item.getUsername());
                } else if(item.getActionType() == NotificationItem.NOTIFICATION_PHOTO_LIKE || item.getActionType() == NotificationItem.NOTIFICATION_USER_COMMENT) {
                    // Passes the item's uid together with the adapter's request type as an
                    // ordinal; for NotificationListAdapter that type is NOTIFICATIONS.
                    PhotoDetailsActivity.startWithPhotoId(adapter.activity, item.getUid(), adapter.requestType.ordinal());
                } else if (item.getActionType() == NotificationItem.NOTIFICATION_USER_FOLLOW) {
                    NewProfileActivity.startProfile(adapter.activity, item.getUsername(), item.getUsername());
                }

            break;
        }
    }
}
