/*
 * Made by SignupFragment$$ViewBinder for a bound view; doClick passes each click that gets through
 * to the fragment's attemptSignUp, and the listener keeps the binder alongside the fragment.
 */
package com.velvozo.app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Bound click handler that starts sign-up. The debouncing base ignores rapid repeated clicks.
 */
final class SignupButtonClickListener extends DebouncingOnClickListener {
  final SignupFragment$$ViewBinder binder;
  final SignupFragment fragment;

  SignupButtonClickListener(SignupFragment$$ViewBinder binder, SignupFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.attemptSignUp();
  }
}
