/*
 * ButterKnife-built click listener for EnterNumberFragment; DebouncingOnClickListener drops rapid
 * repeat clicks, and each accepted click calls the fragment's showCountries.
 */
package com.velvozo.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ShowCountriesClickListener extends DebouncingOnClickListener {
    final NewNewFindFriendActivity$EnterNumberFragment$$ViewBinder binder;
    final NewNewFindFriendActivity$EnterNumberFragment fragment;

    ShowCountriesClickListener(NewNewFindFriendActivity$EnterNumberFragment$$ViewBinder binder, NewNewFindFriendActivity$EnterNumberFragment finder) {
        this.binder = binder;
        this.fragment = finder;
    }

    @Override
    public final void doClick(View view) {
        fragment.showCountries();

    }
}
