/*
 * Holds a grid cell's root frame and photo view, which ButterKnife fills from their ids when the
 * holder is built.
 */
package com.velvozo.controller;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvozo.R;

public class NewProfilePostsGridAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.flRoot)
    FrameLayout flRoot;
    @Bind(R.id.ivPhoto)
    ImageView ivPhoto;

    public NewProfilePostsGridAdapter$ViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
