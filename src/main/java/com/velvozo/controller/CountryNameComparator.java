/*
 * Orders Country objects by name ignoring case; CountryAdapter uses it to sort its list. The
 * stored adapter plays no part in the comparison.
 */
package com.velvozo.controller;

import com.velvozo.model.Country;

import java.util.Comparator;

final class CountryNameComparator implements Comparator {
    final CountryAdapter adapter;

    CountryNameComparator(CountryAdapter countryAdapter) {
        super();
        this.adapter = countryAdapter;
    }

    @Override
    public final int compare(Object object1, Object object2) {
        Country c1;
        Country c2;

        c1 = (Country) object1;
        c2 = (Country) object2;
        return c1.getName().compareToIgnoreCase(c2.getName());
    }
}
