/*
 * Shows a fixed list of photos as a grid of square cells, each itemSize pixels on a side. The list
 * passed in is kept by reference, not copied, and the item count reads its current size. Creation
 * sizes the cell and makes this adapter the click listener of the photo view. Binding tags the
 * view with its holder and has Picasso load the large image, resized and center-cropped to the
 * cell. View fields of ViewHolder are filled by its generated ButterKnife binder.
 */
package com.velvozo.controller;

import android.content.Context;
import android.support.v7.widget.cl;
import android.support.v7.widget.dv;
import android.support.v7.widget.et;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.velvozo.R;
import com.velvozo.model.Photo;

import java.util.ArrayList;

public final class ProfilePostsGridAdapter extends dv implements View.OnClickListener {
    private int itemSize;

    private Context context;

    public ProfilePostsGridAdapter(Context context, ArrayList<Photo> photos, int itemSize) {
        this.context = context;
        this.photos = photos;
        this.itemSize = itemSize;
    }

    @Override
    public final et a(ViewGroup parent, int viewType) {
        // init view
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false);

        // init view holder and params
        ViewHolder viewHolder = new ViewHolder(view);
        // The inflated view's layout params must be of type cl or the cast throws. Setting both
        // sides to itemSize makes the cell square, for example 270 x 270.
        cl layoutParams = (cl) view.getLayoutParams();
        layoutParams.height = itemSize;
        layoutParams.width = itemSize;
        view.setLayoutParams(layoutParams);

        // set view holder click listener
        viewHolder.ivPhoto.setOnClickListener(this);

        return viewHolder;
    }

    private ArrayList<Photo> photos;

    @Override
    public final void a(et holder, int position) {
        // get data view holder
        ViewHolder viewHolder = (ViewHolder) holder;

        // set data
        viewHolder.ivPhoto.setTag(viewHolder);
        // Center crop fills the square and cuts the overflow. An 800 x 600 photo with itemSize 270
        // scales by 270 / 600 = 0.45 to 360 x 270, then is cropped to 270 x 270.
        Picasso.with(context)
                .load(photos.get(position).getImgSrcL())
                .resize(itemSize, itemSize).centerCrop()
                .into(viewHolder.ivPhoto, null);
    }

    /**
     * Reads the list given to the constructor, so the count follows whatever that list holds at
     * call time.
     */
    @Override
    public final int d() {
        // return list size
        return photos.size();
    }

    @Override
    public final void onClick(View v) {
        // clicks on a photo do nothing
    }

    /**
     * The fields are package-visible so the generated binder in this package can assign them.
     */
    public static class ViewHolder extends et {
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Bind(R.id.flRoot) FrameLayout flRoot;
        @Bind(R.id.ivPhoto) ImageView ivPhoto;
    }
}
