/*
 * Copies the required view_follow_status child into the target's mNewFollowBtn on bind, failing
 * with a message naming that field if it is absent, and clears the reference again on unbind.
 */
package com.velvozo.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvozo.R;

public class AnimatedFollowBtn$$ViewBinder<T extends AnimatedFollowBtn> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_follow_status, "field 'mNewFollowBtn'");
    target.mNewFollowBtn = finder.castView(view, R.id.view_follow_status, "field 'mNewFollowBtn'");
  }

  @Override public void unbind(T target) {
    target.mNewFollowBtn = null;
  }
}
