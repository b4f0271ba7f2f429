/*
 * Binds TestDrawerActivity's toolbar and menu view from source and wires the menu view's click to
 * a DrawerToggleClickListener; unbind clears both fields.
 */
package com.velvozo.app.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvozo.R;

public class TestDrawerActivity$$ViewBinder<T extends com.velvozo.app.fragments.TestDrawerActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.main_toolbar, "field 'mToolbar'");
    // One lookup serves both the materialMenu field and the onToggleClick handler, so its
    // description names both.
    view = finder.findRequiredView(source, R.id.action_bar_menu, "field 'materialMenu' and method 'onToggleClick'");
    target.materialMenu = finder.castView(view, R.id.action_bar_menu, "field 'materialMenu'");
    view.setOnClickListener(
        new DrawerToggleClickListener(this, target)
    );
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.materialMenu = null;
  }
}
