/*
 * Binds the code fragment's views: edit_mobile becomes mActivationCodeET, and taps on
 * button_change_number call changeNum. That button has no field, so unbind only clears
 * mActivationCodeET.
 */
package com.velvozo.app;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvozo.R;

public class NewNewFindFriendActivity$EnterCodeNumberFragment$$ViewBinder<T extends NewNewFindFriendActivity$EnterCodeNumberFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_mobile, "field 'mActivationCodeET'");
    target.mActivationCodeET = finder.castView(view, R.id.edit_mobile, "field 'mActivationCodeET'");
    view = finder.findRequiredView(source, R.id.button_change_number, "method 'changeNum'");
    // Taps are debounced, so a fast double tap calls changeNum only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.changeNum();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mActivationCodeET = null;
  }
}
