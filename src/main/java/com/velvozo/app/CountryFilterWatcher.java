/*
 * Filters a country list as the user types; only onTextChanged acts, and the other two watcher
 * methods are left empty.
 */
package com.velvozo.app;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.velvozo.controller.CountryAdapter;

final class CountryFilterWatcher implements TextWatcher {
    final FindFriendActivity$EnterNumberFragment fragment;
    final EditText editText;
    final CountryAdapter adapter;

    CountryFilterWatcher(FindFriendActivity$EnterNumberFragment fragment, EditText editText, CountryAdapter adapter) {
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
    public final void onTextChanged(CharSequence filter, int start, int before, int count) {
        // Passing 0 for all four sides removes every compound drawable from the field on each
        // keystroke, before the new text goes to the adapter's Filter, which filters off the
        // calling thread.
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        adapter.getFilter().filter(filter);
    }
};
