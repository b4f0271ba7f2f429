/*
 * Finds the signup form's four inputs and root container in source and casts each into the
 * matching SignupFragment field, failing with the given description when an id is missing. The
 * sign-up button gets a SignupButtonClickListener built from this binder and the target; its
 * description names attemptSignUp. unbind nulls the five fields and leaves the button's listener
 * in place.
 */
package com.velvozo.app.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvozo.R;

public class SignupFragment$$ViewBinder<T extends com.velvozo.app.fragments.SignupFragment> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.email, "field 'mEmailET'");
    target.mEmailET = finder.castView(view, R.id.email, "field 'mEmailET'");
    view = finder.findRequiredView(source, R.id.password, "field 'mPasswordET'");
    target.mPasswordET = finder.castView(view, R.id.password, "field 'mPasswordET'");
    view = finder.findRequiredView(source, R.id.name, "field 'mNameET'");
    target.mNameET = finder.castView(view, R.id.name, "field 'mNameET'");
    view = finder.findRequiredView(source, R.id.username, "field 'mUsernameET'");
    target.mUsernameET = finder.castView(view, R.id.username, "field 'mUsernameET'");
    view = finder.findRequiredView(source, R.id.fragment_signup_root, "field 'mRootContainer'");
    target.mRootContainer = finder.castView(view, R.id.fragment_signup_root, "field 'mRootContainer'");
    view = finder.findRequiredView(source, R.id.sign_up_button, "method 'attemptSignUp'");
    view.setOnClickListener(
        new SignupButtonClickListener(this, target)
    );
  }

  @Override
  public void unbind(T target) {
    // These are the fields that SignupFragment's ButterKnife.unbind call leaves null.
    target.mEmailET = null;
    target.mPasswordET = null;
    target.mNameET = null;
    target.mUsernameET = null;
    target.mRootContainer = null;
  }
}
