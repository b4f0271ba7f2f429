/*
 * Holds the views of one album row, which has two album cells. Each cell has a layout, a cover,
 * four thumbnails, a title and a photo count, all looked up once in the constructor.
 * AlbumListAdapter sizes and fills these views on each bind. The casts assume the inflated row has
 * these ids with these view types: a wrong type throws ClassCastException here, and a missing id
 * leaves null and fails later at bind.
 */
package com.velvozo.controller;

import android.support.v7.widget.et;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvozo.R;

public final class AlbumRowViewHolder extends et {

    /**
     * Cover and thumbnail sizes are set by the adapter at bind time, not in the layout.
     */
    final ImageView col1Cover,
            col1Thumb1,
            col1Thumb2,
            col1Thumb3,
            col1Thumb4,
            col2Cover,
            col2Thumb1,
            col2Thumb2,
            col2Thumb3,
            col2Thumb4;

    /**
     * Whole-cell containers take the click listeners; col2Layout is also shown or hidden depending
     * on whether the row has a second album.
     */
    final RelativeLayout col1Layout,
            col2Layout;

    final TextView col1PhotoCount,
            col2PhotoCount,
            col1Title,
            col2Title;

    public AlbumRowViewHolder(View itemView) {
        super(itemView);

        // init views
        // 1st album
        this.col1Layout = (RelativeLayout) itemView.findViewById(R.id.col1);
        this.col1Cover = (ImageView) itemView.findViewById(R.id.col1imageView1);
        this.col1Thumb1 = (ImageView) itemView.findViewById(R.id.col1thumb1);
        this.col1Thumb2 = (ImageView) itemView.findViewById(R.id.col1thumb2);
        this.col1Thumb3 = (ImageView) itemView.findViewById(R.id.col1thumb3);
        this.col1Thumb4 = (ImageView) itemView.findViewById(R.id.col1thumb4);
        this.col1Title = (TextView) itemView.findViewById(R.id.col1AlbumTitle);
        this.col1PhotoCount = (TextView) itemView.findViewById(R.id.col1photoCount);
        // 2nd album
        this.col2Layout = (RelativeLayout) itemView.findViewById(R.id.col2);
        this.col2Cover = (ImageView) itemView.findViewById(R.id.col2imageView1);
        this.col2Thumb1 = (ImageView) itemView.findViewById(R.id.col2thumb1);
        this.col2Thumb2 = (ImageView) itemView.findViewById(R.id.col2thumb2);
        this.col2Thumb3 = (ImageView) itemView.findViewById(R.id.col2thumb3);
        this.col2Thumb4 = (ImageView) itemView.findViewById(R.id.col2thumb4);
        this.col2Title = (TextView) itemView.findViewById(R.id.col2AlbumTitle);
        this.col2PhotoCount = (TextView) itemView.findViewById(R.id.col2photoCount);
    }
}
