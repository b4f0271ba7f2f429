/*
 * Wraps a tag array in ArrayAdapter with the platform's one-line dropdown row, one tag per row.
 */
package com.velvozo.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Suggestions for the #tags of a photo's title, filtered by what is typed after the '#'.
 */
public class TagAdapter extends ArrayAdapter<String> {

    public TagAdapter(Context context, String[] tags) {
        super(context, android.R.layout.simple_dropdown_item_1line, tags);
    }
}
