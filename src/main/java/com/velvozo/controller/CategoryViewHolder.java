/*
 * Keeps the title and photo-count views of one category row, found once by id, together with the
 * adapter that built it.
 */
package com.velvozo.controller;

import android.support.v7.widget.et;
import android.view.View;
import android.widget.TextView;

import com.velvozo.R;

public final class CategoryViewHolder extends et {

    final TextView titleView;

    final TextView photoCountView;

    final CategoryListAdapter adapter;

    public CategoryViewHolder(CategoryListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.titleView = (TextView) itemView.findViewById(R.id.txtTitle);
        this.photoCountView = (TextView) itemView.findViewById(R.id.txtPhotoCount);
    }
}
