/*
 * Relays debounced taps on the notifications icon to VelvozoToolbar.onClick, keeping the binder
 * and toolbar it was built with.
 */
package com.velvozo.widget.actionbar;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NotificationsClickListener extends DebouncingOnClickListener {
  final com.velvozo.widget.actionbar.VelvozoToolbar$$ViewBinder binder;
  final VelvozoToolbar toolbar;

  NotificationsClickListener(VelvozoToolbar$$ViewBinder binder, VelvozoToolbar toolbar) {
    this.binder = binder;
    this.toolbar = toolbar;
  }

  @Override
  public final void doClick(View view) {
    // onClick chooses the notifications branch from this view's id.
    toolbar.onClick(view);
  }
}
