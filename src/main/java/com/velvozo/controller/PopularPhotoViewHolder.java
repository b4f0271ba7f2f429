/*
 * Holds the single photo view of a popular-photo cell, found by id once, and the adapter that
 * created it.
 */
package com.velvozo.controller;

import android.support.v7.widget.et;
import android.view.View;
import android.widget.ImageView;

import com.velvozo.R;

public final class PopularPhotoViewHolder extends et {

    final ImageView photoView;

    final PopularPhotoListAdapter adapter;

    public PopularPhotoViewHolder(PopularPhotoListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.photoView = (ImageView) itemView.findViewById(R.id.scaleImageView1);
    }
}
