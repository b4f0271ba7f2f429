/*
 * Attaches the code fragment's single EditText. The lookup is required, so its layout must contain
 * edit_mobile, the same id the number fragment uses in its own layout.
 */
package com.velvozo.app;

import android.view.View;

import butterknife.ButterKnife;

import com.velvozo.R;

public class FindFriendActivity$EnterCodeNumberFragment$$ViewBinder<T extends FindFriendActivity$EnterCodeNumberFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_mobile, "field 'mActivationCodeET'");
    target.mActivationCodeET = finder.castView(view, R.id.edit_mobile, "field 'mActivationCodeET'");
  }

  @Override public void unbind(T target) {
    target.mActivationCodeET = null;
  }
}
