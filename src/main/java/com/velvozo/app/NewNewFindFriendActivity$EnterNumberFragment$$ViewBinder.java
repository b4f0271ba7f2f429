/*
 * Binds the number fragment's views: edit_mobile goes into mNumberEditText and button_country_code
 * into mCountryCodeBtn, and taps on that button call showCountries. unbind nulls both fields.
 */
package com.velvozo.app;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvozo.R;

public class NewNewFindFriendActivity$EnterNumberFragment$$ViewBinder<T extends NewNewFindFriendActivity$EnterNumberFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_mobile, "field 'mNumberEditText'");
    target.mNumberEditText = finder.castView(view, R.id.edit_mobile, "field 'mNumberEditText'");
    // One lookup serves both the field and the click listener, so the description names both, and
    // a missing view fails for either.
    view = finder.findRequiredView(source, R.id.button_country_code, "field 'mCountryCodeBtn' and method 'showCountries'");
    target.mCountryCodeBtn = finder.castView(view, R.id.button_country_code, "field 'mCountryCodeBtn'");
    // The tap is debounced, so a fast double tap opens one country dialog.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showCountries();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mNumberEditText = null;
    target.mCountryCodeBtn = null;
  }
}
