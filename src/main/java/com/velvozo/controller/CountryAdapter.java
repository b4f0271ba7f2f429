/*
 * List adapter for picking a country. It loads the countries from CountryProvider, sorts them by
 * name ignoring case, and keeps a full copy for filtering. getView shows each name in a one-line
 * row and tags the row with the country code. getFilter returns a new CountryFilter on every call;
 * that filter swaps in the matches and refreshes the adapter.
 */
package com.velvozo.controller;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.velvozo.R;
import com.velvozo.model.Country;

import java.util.ArrayList;
import java.util.Collections;

public final class CountryAdapter extends BaseAdapter implements Filterable {
    private final LayoutInflater inflater;
    /**
     * The list being shown. CountryFilter replaces it with each result, and getCount, getItem and
     * getView all read it.
     */
    ArrayList<Country> countries;
    final ArrayList<Country> allCountries;

    public CountryAdapter(Activity activity) {
        super();
        inflater = activity.getLayoutInflater();
        countries = CountryProvider.getInstance(activity).getCountries();
        Collections.sort(countries, new CountryNameComparator(this));
        // A shallow copy taken after sorting. Filtering always searches the full sorted list, even
        // after countries has been replaced.
        allCountries = (ArrayList<Country>) countries.clone();
    }

    @Override
    public final int getCount() {
        return countries.size();
    }

    @Override
    public final Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return countries.get(position).getId();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextViewHolder holder;

        if (convertView == null) {
            holder = new TextViewHolder();
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
            holder.textView = (TextView) convertView.findViewById(android.R.id.text1);
            // The holder lives in the plain tag, so a reused row skips findViewById.
            convertView.setTag(holder);
        } else {
            holder = (TextViewHolder) convertView.getTag();
        }

        holder.textView.setText(countries.get(position).getName());
        // The code is stored under a keyed tag, apart from the holder in the plain tag.
        // View.setTag(int, Object) requires the key to be a resource id, which
        // R.string.tag_id_country_code is.
        convertView.setTag(R.string.tag_id_country_code, countries.get(position).getCode());
        return convertView;
    }

    @Override
    public final Filter getFilter() {
        return new CountryFilter(this);
    }
}
