/*
 * Wires NewLoginActivity's menu button and root layout. The action_bar_menu view is stored in
 * mMaterialMenuView and its taps call onMaterialMenuClicked. The activity_login_root view goes
 * into mRootLayout, and unbind nulls both fields.
 */
package com.velvozo.app;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvozo.R;

public class NewLoginActivity$$ViewBinder<T extends NewLoginActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar_menu, "field 'mMaterialMenuView' and method 'onMaterialMenuClicked'");
    target.mMaterialMenuView = finder.castView(view, R.id.action_bar_menu, "field 'mMaterialMenuView'");
    // The debouncing listener ignores taps that come right behind an accepted one, so a fast
    // double tap runs onMaterialMenuClicked once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onMaterialMenuClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.activity_login_root, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.activity_login_root, "field 'mRootLayout'");
  }

  @Override public void unbind(T target) {
    target.mMaterialMenuView = null;
    target.mRootLayout = null;
  }
}
