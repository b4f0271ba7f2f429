package com.velvozo.app;

import android.support.v4.view.dd;

import com.velvozo.R;

final class PageChangeListener implements dd {
  final FindFriendActivity activity;

  PageChangeListener(FindFriendActivity activity) {
    this.activity = activity;
  }

  /**
   * The skip button reads cancel on page 0 and change_num on any other page.
   */
  @Override public final void b(int position) {
    int i = position;
    activity.mSkipBtn.setText(i == 0 ? R.string.cancel : R.string.change_num);
    // With one dot or none there is nothing to highlight.
    if (activity.dotCount <= 1) {
      return;
    }
    int i2 = activity.dotCount;
    int i3 = 0;
    // Every dot goes inactive first so only the one at position stays active; position must be
    // below dotCount.
    while (i3 < i2) {
      activity.dots[i3].setTextColor(activity.inactiveDotColor);
      i3++;
    }
    activity.dots[i].setTextColor(activity.activeDotColor);
  }

  @Override public final void a(int position, float offset) {}

  @Override public final void a(int state) {}
}
