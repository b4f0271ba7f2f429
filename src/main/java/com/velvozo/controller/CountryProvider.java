/*
 * Process-wide singleton over CountriesDBHelper: getInstance creates it once under the class lock.
 * getCountries calls the helper's init before each query, then reads every row of the countries
 * table into Country objects.
 */
package com.velvozo.controller;

import android.content.Context;
import android.database.Cursor;

import com.velvozo.model.CountriesDBHelper;
import com.velvozo.model.Country;

import java.util.ArrayList;

/**
 * Reads the countries from the database that CountriesDBHelper copies from the assets.
 */
public final class CountryProvider {
    private static CountryProvider instance;
    private final CountriesDBHelper helper;

    private CountryProvider(Context context) {
        // Taking the application context keeps the singleton from holding on to an activity.
        helper = CountriesDBHelper.getInstance(context.getApplicationContext());
    }

    public static synchronized CountryProvider getInstance(Context context) {
        if (instance == null) {
            instance = new CountryProvider(context);
        }
        return instance;
    }

    public ArrayList<Country> getCountries() {
        helper.init();
        ArrayList<Country> countries = new ArrayList<>();
        // No filter or order is given, so rows arrive in the database's order; the column list
        // fixes the indices 0 to 2 read below.
        Cursor cursor = helper.getReadableDatabase().query(CountriesDBHelper.TABLE_COUNTRIES,
                new String[]{"_id", "name", "code"}, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                countries.add(new Country(cursor.getLong(0), cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        return countries;
    }
}
