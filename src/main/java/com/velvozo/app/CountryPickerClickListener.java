/*
 * Click listener that opens the country chooser by calling showCountries on the fragment; the
 * DebouncingOnClickListener base class decides when a click reaches doClick, so rapid repeat taps
 * are filtered before this code runs.
 */
package com.velvozo.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CountryPickerClickListener extends DebouncingOnClickListener {
    final FindFriendActivity$EnterNumberFragment$$ViewBinder binder;
    final FindFriendActivity$EnterNumberFragment fragment;

    CountryPickerClickListener(FindFriendActivity$EnterNumberFragment$$ViewBinder binder, FindFriendActivity$EnterNumberFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(
            View view
    ) {
        fragment.showCountries();
    }
}
