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
        editable.toString().length();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Each change clears the field's compound drawables and refilters the countries with the full
     * current text.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        adapter.getFilter().filter(charSequence);
    }
}
