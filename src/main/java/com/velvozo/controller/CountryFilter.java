/*
 * Prefix filter for CountryAdapter. performFiltering collects the countries in the adapter's full
 * list whose name starts with the typed text. publishResults makes that list the shown one and
 * refreshes the adapter.
 */
package com.velvozo.controller;

import android.widget.Filter;

import com.velvozo.model.Country;

import java.util.ArrayList;
import java.util.Locale;

final class CountryFilter extends Filter {
    final CountryAdapter adapter;

    CountryFilter(CountryAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    protected final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast holds because performFiltering always stores an ArrayList of Country in values.
        adapter.countries = (ArrayList<Country>) filterResults.values;
        adapter.notifyDataSetChanged();
    }

    @Override
    protected final FilterResults performFiltering(CharSequence charSequence) {
        // We implement here the filter logic
        FilterResults filterResults;
        ArrayList<Country> filteredCountries;
        String filterString;

        filterResults = new FilterResults();
        filteredCountries = new ArrayList<>();
        // charSequence must not be null, since toString is called on it. Both sides are
        // lower-cased with the English locale, so case is ignored, and an empty string matches
        // every country.
        filterString = charSequence.toString().toLowerCase(Locale.ENGLISH);
        for (int i = 0; i < adapter.allCountries.size(); i++) {
            Country country;

            country = adapter.allCountries.get(i);
            // Only prefixes match. Typing "ge" keeps "Germany" and "Georgia" but drops "Niger".
            if (country.getName().toLowerCase(Locale.ENGLISH).startsWith(filterString)) {
                filteredCountries.add(country);
            }
        }
        filterResults.count = filteredCountries.size();
        filterResults.values = filteredCountries;

        return filterResults;
    }

}
