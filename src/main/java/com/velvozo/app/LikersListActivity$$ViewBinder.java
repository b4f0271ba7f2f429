/*
 * Connects LikersListActivity to its layout. bind looks up R.id.container and R.id.main_toolbar in
 * source and casts them into mContainerLayout and mVelvozoToolbar; if either view is absent, the
 * lookup fails with the quoted field name. unbind sets both fields back to null.
 */
package com.velvozo.app;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvozo.R;

public class LikersListActivity$$ViewBinder<T extends LikersListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'mContainerLayout'");
    target.mContainerLayout = finder.castView(view, R.id.container, "field 'mContainerLayout'");
    view = finder.findRequiredView(source, R.id.main_toolbar, "field 'mVelvozoToolbar'");
    target.mVelvozoToolbar = finder.castView(view, R.id.main_toolbar, "field 'mVelvozoToolbar'");
  }

  @Override public void unbind(T target) {
    target.mContainerLayout = null;
    target.mVelvozoToolbar = null;
  }
}
