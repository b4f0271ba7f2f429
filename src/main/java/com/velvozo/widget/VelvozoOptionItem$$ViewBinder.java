/*
 * Binds the required menu_badge_icon and menu_badge_text children into the target's icon and badge
 * fields, failing with a message naming the field when either is missing, and nulls both on unbind
 * so the target keeps no view references.
 */
package com.velvozo.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvozo.R;

public class VelvozoOptionItem$$ViewBinder<T extends VelvozoOptionItem> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_badge_icon, "field 'mIconImageView'");
    target.mIconImageView = finder.castView(view, R.id.menu_badge_icon, "field 'mIconImageView'");
    view = finder.findRequiredView(source, R.id.menu_badge_text, "field 'mBadgeCountTextView'");
    target.mBadgeCountTextView = finder.castView(view, R.id.menu_badge_text, "field 'mBadgeCountTextView'");
  }

  @Override public void unbind(T target) {
    target.mIconImageView = null;
    target.mBadgeCountTextView = null;
  }
}
