/*
 * Filters the country list as the user types in the picker's field, using the adapter's own
 * Filter. Of the three TextWatcher methods, only onTextChanged does any work.
 */
package com.velvozo.app;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.velvozo.controller.CountryAdapter;

final class CountryFilterTextWatcher implements TextWatcher {
    final NewNewFindFriendActivity$EnterNumberFragment fragment;
    final EditText editText;
    final CountryAdapter adapter;

    CountryFilterTextWatcher(NewNewFindFriendActivity$EnterNumberFragment fragment, EditText editText, CountryAdapter adapter) {
        this.fragment = fragment;
        this.editText = editText;
        this.adapter = adapter;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Each edit first clears all compound drawables on the field, then filters with the full
        // current text, so clearing the field passes empty text to the filter.
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        adapter.getFilter().filter(text);
    }
}
