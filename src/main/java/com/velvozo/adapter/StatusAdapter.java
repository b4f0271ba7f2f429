/*
 * Shows status labels in the platform's single-choice row and checks the one at the given index.
 */
package com.velvozo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

/**
 * Single-choice rows for the profile status dialog; the row of the current status is checked.
 */
public class StatusAdapter extends ArrayAdapter<String> {
    /**
     * Index of the row shown checked; an index outside the array checks none.
     */
    private final int initPos;

    public StatusAdapter(Context context, String[] items, int initPos) {
        super(context, android.R.layout.simple_list_item_single_choice, items);
        this.initPos = initPos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);
        // Set on every call, so a recycled row that was checked is cleared unless it sits at
        // initPos.
        view.setChecked(position == initPos);
        return view;
    }
}
