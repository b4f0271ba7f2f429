/*
 * Handles a pick from the country list by closing the dialog and copying the chosen country into
 * the fragment's button label and its countryCode field.
 */
package com.velvozo.app;

import android.view.View;
import android.widget.AdapterView;

import com.afollestad.materialdialogs.h;
import com.velvozo.controller.CountryAdapter;
import com.velvozo.model.Country;

final class CountryItemClickListener implements AdapterView.OnItemClickListener {
    final FindFriendActivity$EnterNumberFragment fragment;
    final h dialog;
    final CountryAdapter adapter;

    CountryItemClickListener(FindFriendActivity$EnterNumberFragment fragment, h dialog, CountryAdapter adapter) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        this.dialog.dismiss();
        // The item is looked up by position in the adapter, so the position refers to whatever the
        // adapter currently holds.
        Country item = (Country) adapter.getItem(position);
        // A country with name N and code C is shown as "N (C)", while only C is stored in
        // countryCode.
        fragment.mCountryCodeBtn.setText(String.format("%s (%s)", item.getName(), item.getCode()));
        fragment.countryCode = item.getCode();
    }
};
