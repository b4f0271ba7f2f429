/*
 * Routes a click to FindFriendActivity.onDoneClicked with the clicked view; the debouncing base
 * class decides whether a rapid repeat reaches doClick at all.
 */
package com.velvozo.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DoneClickListener extends DebouncingOnClickListener {
  final FindFriendActivity$$ViewBinder binder;
  final FindFriendActivity activity;

  DoneClickListener(FindFriendActivity$$ViewBinder binder, FindFriendActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public final void doClick(View view) {
    activity.onDoneClicked(view);
  }
}
