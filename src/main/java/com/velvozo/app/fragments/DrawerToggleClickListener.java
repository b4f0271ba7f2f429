/*
 * Click handler for the activity's toggle, built by the view binder. ButterKnife's
 * DebouncingOnClickListener filters rapid repeat clicks, and each accepted click calls
 * activity.onToggleClick().
 */
package com.velvozo.app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DrawerToggleClickListener extends DebouncingOnClickListener {
  final TestDrawerActivity$$ViewBinder binder;
  final TestDrawerActivity activity;

  DrawerToggleClickListener(TestDrawerActivity$$ViewBinder binder, TestDrawerActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onToggleClick();
  }
}
