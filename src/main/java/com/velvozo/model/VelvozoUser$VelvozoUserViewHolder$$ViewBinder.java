/*
 * Butter Knife binder for a user-row holder. bind looks up three views by id in the source and
 * stores them in the holder's fields, and unbind sets them back to null.
 */
package com.velvozo.model;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvozo.R;

/**
 * Fills the name, full name and avatar views of a user row. A missing id or a wrong view type
 * fails binding.
 */
public class VelvozoUser$VelvozoUserViewHolder$$ViewBinder<T extends VelvozoUser.VelvozoUserViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView finds the view by id, and castView then converts it to the field's type;
    // each is given the field's name for its message.
    view = finder.findRequiredView(source, R.id.user_item_name, "field 'mUsernameTV'");
    target.mUsernameTV = finder.castView(view, R.id.user_item_name, "field 'mUsernameTV'");
    view = finder.findRequiredView(source, R.id.user_item_full_name, "field 'mFullnameTV'");
    target.mFullnameTV = finder.castView(view, R.id.user_item_full_name, "field 'mFullnameTV'");
    view = finder.findRequiredView(source, R.id.user_item_profile_image, "field 'mProfileImage'");
    target.mProfileImage = finder.castView(view, R.id.user_item_profile_image, "field 'mProfileImage'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the views be freed while the holder lives on, so bind must run
    // again before the fields are used.
    target.mUsernameTV = null;
    target.mFullnameTV = null;
    target.mProfileImage = null;
  }
}
