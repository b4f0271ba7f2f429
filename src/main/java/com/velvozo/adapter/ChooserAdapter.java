/*
 * Wraps a label array in ArrayAdapter with the platform's one-line list row, one label per row.
 */
package com.velvozo.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The rows of a chooser dialog: one line of text each.
 */
public class ChooserAdapter extends ArrayAdapter<String> {

    public ChooserAdapter(Context context, String[] labels) {
        super(context, android.R.layout.simple_list_item_1, labels);
    }
}
