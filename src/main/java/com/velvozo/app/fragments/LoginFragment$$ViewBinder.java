/*
 * Wires LoginFragment's views when bind runs. Each required view is found by resource id in the
 * source, cast, and stored in a field on the target. The sign-in, sign-up and forgot-password
 * views also get click listeners, each built from this binder and the target. unbind clears the
 * same six fields, and the click listeners stay on the views themselves.
 */
package com.velvozo.app.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvozo.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the source, and its error names the quoted
    // description, so renaming a field or an id means updating both strings.
    view = finder.findRequiredView(source, R.id.username, "field 'mUsernameET'");
    target.mUsernameET = finder.castView(view, R.id.username, "field 'mUsernameET'");
    view = finder.findRequiredView(source, R.id.password, "field 'mPasswordET'");
    target.mPasswordET = finder.castView(view, R.id.password, "field 'mPasswordET'");
    view = finder.findRequiredView(source, R.id.fragment_login_password_textinputlayout, "field 'mPasswordTextInputLayout'");
    target.mPasswordTextInputLayout = finder.castView(view, R.id.fragment_login_password_textinputlayout, "field 'mPasswordTextInputLayout'");
    view = finder.findRequiredView(source, R.id.fragment_login_username_textinputlayout, "field 'mUsernameTextInputLayout'");
    target.mUsernameTextInputLayout = finder.castView(view, R.id.fragment_login_username_textinputlayout, "field 'mUsernameTextInputLayout'");
    view = finder.findRequiredView(source, R.id.fragment_login_container, "field 'mContainerLayout'");
    target.mContainerLayout = finder.castView(view, R.id.fragment_login_container, "field 'mContainerLayout'");
    // One lookup serves both the mSignInBtn field and the click listener, which is why the
    // description names both uses.
    view = finder.findRequiredView(source, R.id.sign_in_button, "field 'mSignInBtn' and method 'attemptLogin'");
    target.mSignInBtn = finder.castView(view, R.id.sign_in_button, "field 'mSignInBtn'");
    view.setOnClickListener(new LoginButtonClickListener(this, target));
    // txtSignUp and txtRemember only receive listeners and have no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.txtSignUp, "method 'onSignUpTouched'");
    view.setOnClickListener(new LoginSignUpClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txtRemember, "method 'onForgotPassClick'");
    view.setOnClickListener(new LoginForgotPasswordClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mUsernameET = null;
    target.mPasswordET = null;
    target.mPasswordTextInputLayout = null;
    target.mUsernameTextInputLayout = null;
    target.mContainerLayout = null;
    target.mSignInBtn = null;
  }
}
