/*
 * Shows paged photos in cells a third of the screen wide, with each height keeping the photo's
 * aspect ratio. Each bind sizes the cell, sets a click listener that opens the photo's details,
 * and loads the large image with a color placeholder. Paging and the items list come from
 * PagedListAdapter, which receives NewPhotoListByUser as its model class and the category id as
 * its third argument.
 */
package com.velvozo.controller;

import android.support.v7.a.ae;
import android.support.v7.widget.et;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvozo.R;
import com.velvozo.controller.callbacks.SyncCallbacks;
import com.velvozo.model.NewPhotoListByUser;
import com.velvozo.model.Photo;
import com.velvozo.model.RequestType;
import com.velvozo.util.ImageLoader;

public final class PopularPhotoListAdapter extends PagedListAdapter {

    /**
     * Taken once from display metrics when the adapter is built.
     */
    private final int screenWidth;

    public PopularPhotoListAdapter(ae activity, RequestType requestType, String categoryId, SyncCallbacks syncCallbacks) {
        super(activity, requestType, categoryId, syncCallbacks);
        this.screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public final Class getModelClass() {
        return NewPhotoListByUser.class;
    }

    @Override
    public final et a(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popular_photo_list, parent, false);
        return new PopularPhotoViewHolder(this, view);
    }

    @Override
    public final void a(et holder, int position) {
        PopularPhotoViewHolder viewHolder = (PopularPhotoViewHolder) holder;
        // Each position maps directly to one item.
        Photo photo = (Photo) items.get(position);
        // set photo size
        if (viewHolder.photoView != null) {
            // Height keeps the photo's aspect ratio. On a 1080 px screen, an 800x600 photo gets
            // 360 * 600 / 800 = 270. Multiplying before dividing avoids truncating to 0, and a
            // photo width of 0 gives a square cell.
            viewHolder.photoView.getLayoutParams().height = photo.getWidth() == 0 ? (screenWidth / 3) : (screenWidth / 3) * photo.getHeight() / photo.getWidth();
            // Integer division gives 1080 / 3 = 360, and on a 1000 px screen 333, losing the
            // remainder. If the photo view is null, no size, listener or image is set for that
            // row.
            viewHolder.photoView.getLayoutParams().width = (screenWidth / 3);
            // set click listener
            viewHolder.itemView.setOnClickListener(new PopularPhotoClickListener(this, photo));
            // set photo
            ImageLoader.loadUrlWithColorPlaceholder(
                    photo.getImgSrcL(),
                    viewHolder.photoView,
                    "popular");
        }
    }
}
