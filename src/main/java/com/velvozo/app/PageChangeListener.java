/*
 * Keeps FindFriendActivity's pager chrome in step with the page passed to b: the skip button shows
 * cancel on page 0 and change-number on any other page.
 */
package com.velvozo.app;

import android.support.v4.view.dd;

import com.velvozo.R;

final class PageChangeListener implements dd {
  final FindFriendActivity activity;

  PageChangeListener(FindFriendActivity activity) {
    this.activity = activity;
  }

  @Override public final void b(int position) {
    activity.mSkipBtn.setText(position == 0 ? R.string.cancel : R.string.change_num);
    // With one dot or none nothing is recoloured; otherwise position must be below dotCount or the
    // dots index fails.
    if (activity.dotCount <= 1) {
      return;
    }
    int i = 0;
    while (i < activity.dotCount) {
      activity.dots[i].setTextColor(activity.inactiveDotColor);
      i++;
    }
    // All dots are reset first, so exactly one is active.
    activity.dots[position].setTextColor(activity.activeDotColor);
  }

  @Override public final void a(int position, float offset) {}

  @Override public final void a(int state) {}
}
