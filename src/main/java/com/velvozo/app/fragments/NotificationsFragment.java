/*
 * Shows the notification list, with NotificationListAdapter as its controller. Once its view is
 * set up through a(View, Bundle), it cancels every notification the app has posted and resets the
 * stored notification_count to zero.
 */
package com.velvozo.app.fragments;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.velvozo.R;
import com.velvozo.controller.NotificationListAdapter;
import com.velvozo.util.Prefs;

public final class NotificationsFragment extends NewVelvozoListFragment {

  @Override public int getTitleResId() {
    return R.string.notifications;
  }

  @Override public void setupController() {
    controller = new NotificationListAdapter(activity, this);
  }

  public static NotificationsFragment newInstance() {
    Bundle args = new Bundle();
    NotificationsFragment fragment = new NotificationsFragment();
    fragment.f(args);
    return fragment;
  }

  @Override public void a(View view, Bundle savedInstanceState) {
    super.a(view, savedInstanceState);
    ((NotificationManager) f().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    // The stored count is zeroed together with the cancelled notifications, so it matches the
    // empty tray.
    Prefs.putInt("notification_count", 0);
  }
}
