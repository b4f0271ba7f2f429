/*
 * Handles a pick in the country dialog of EnterNumberFragment. It closes the dialog and copies the
 * chosen Country into the fragment's button label and countryCode field, which
 * FindFriendSubmitClickListener later puts in front of the typed number.
 */
package com.velvozo.app;

import android.view.View;
import android.widget.AdapterView;

import com.velvozo.controller.CountryAdapter;
import com.velvozo.model.Country;

final class CountryItemClickListener2 implements AdapterView.OnItemClickListener {
    final NewNewFindFriendActivity$EnterNumberFragment fragment;
    final com.afollestad.materialdialogs.h dialog;
    final CountryAdapter adapter;

    CountryItemClickListener2(NewNewFindFriendActivity$EnterNumberFragment fragment, com.afollestad.materialdialogs.h dialog, CountryAdapter adapter) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.adapter = adapter;
    }

    /**
     * The position indexes this adapter's current items, so the pick follows the list as filtered.
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view,
                                  int position, long id) {
        dialog.dismiss();
        Country selectedCountry = (Country) adapter.getItem(position);
        // Label is the name followed by the code in parentheses; a Country named A with code B
        // shows as A (B).
        fragment.mCountryCodeBtn.setText(String.format("%s (%s)", selectedCountry.getName(), selectedCountry.getCode()));
        // Stored exactly as getCode returns it; the submit step joins it to the number with no
        // separator.
        fragment.countryCode = selectedCountry.getCode();
    }
}
