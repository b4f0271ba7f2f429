package com.velvozo.app;

import android.view.View;

import butterknife.ButterKnife;

import com.velvozo.R;

/**
 * Binds the number field and the country-code button, whose click calls showCountries. Both views
 * are required, so a layout missing either id fails at bind time.
 */
public class FindFriendActivity$EnterNumberFragment$$ViewBinder<T extends FindFriendActivity$EnterNumberFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_mobile, "field 'mNumberEditText'");
    target.mNumberEditText = finder.castView(view, R.id.edit_mobile, "field 'mNumberEditText'");
    view = finder.findRequiredView(source, R.id.button_country_code, "field 'mCountryCodeBtn' and method 'showCountries'");
    target.mCountryCodeBtn = finder.castView(view, R.id.button_country_code, "field 'mCountryCodeBtn'");
    view.setOnClickListener(new CountryPickerClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mNumberEditText = null;
    target.mCountryCodeBtn = null;
  }
}
