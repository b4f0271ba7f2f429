/*
 * Shows a user's photos as a grid of square cells, each one third of the screen width, from paged
 * NewPhotoListByUser data. The constructor measures the screen once; onCreateViewHolder sizes each
 * cell to that width, and onBindViewHolder loads the large image at the same size. A tap on a
 * photo opens PhotoDetailsActivity with the whole item list and the tapped position. The adapter
 * passes itself to the bus's a when attached to a RecyclerView and to b in cancelRequests.
 * onUpdateFeedForced reloads the page only for updates whose request type matches this adapter's.
 */
package com.velvozo.controller;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.a.ae;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.cl;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.velvozo.R;
import com.velvozo.app.PhotoDetailsActivity;
import com.velvozo.controller.callbacks.SyncCallbacks;
import com.velvozo.model.NewPhotoListByUser;
import com.velvozo.model.RequestType;
import com.velvozo.model.UpdateFeedData;
import com.velvozo.util.BusProvider;

public final class NewProfilePostsGridAdapter extends PagedListAdapter<com.velvozo.model.Photo, NewPhotoListByUser, RecyclerView.ViewHolder> implements View.OnClickListener {
    private final int columnWidth;

    public NewProfilePostsGridAdapter(ae activity,
                                   RequestType requestType,
                                   String requestParam,
                                   SyncCallbacks callbacks) {
        super(activity, requestType, requestParam, callbacks);

        int screenWidth;

        // getSize is available from HONEYCOMB_MR2 on; older versions use getWidth instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(size);
            screenWidth = size.x;
        } else {
            screenWidth = activity.getWindowManager().getDefaultDisplay()
                    .getWidth();
        }

        // Integer division: a 1080 px screen gives 360 px cells, and so does a 1082 px screen, so
        // up to two pixels may be left over across the row.
        columnWidth = screenWidth / 3;
    }

    @Override
    public Class getModelClass() {
        return NewPhotoListByUser.class;
    }

    @Override
    public void cancelRequests() {
        BusProvider.getBus().b(this);
    }

    @com.e.a.l
    public void onUpdateFeedForced(UpdateFeedData updateFeedData) {
        // Updates carry the request type as an ordinal, so only those made for this adapter's type
        // trigger a reload; all others are ignored.
        if (updateFeedData.reqType == requestType.ordinal()) {
            loadPage();
        }
    }

    @Override
    public void onAttachedToRecyclerView(androidx.recyclerview.widget.RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        BusProvider.getBus().a(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_photo, parent, false);
        // set the view's size and layout parameters
        NewProfilePostsGridAdapter$ViewHolder vh = new NewProfilePostsGridAdapter$ViewHolder(v);

        // Width and height are both set to columnWidth, which makes every cell square. The cast
        // requires the inflated view's layout params to be of that type.
        cl layoutParams = (cl) v.getLayoutParams();
        layoutParams.height = columnWidth;
        layoutParams.width = columnWidth;

        v.setLayoutParams(layoutParams);

        // The adapter handles every photo tap, and onClick finds the row from the view's tag.
        vh.ivPhoto.setOnClickListener(this);

        // the holder is read back from the tag on click
        vh.ivPhoto.setTag(vh);

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NewProfilePostsGridAdapter$ViewHolder photoHolder = (NewProfilePostsGridAdapter$ViewHolder) holder;

        // the holder is read back from the tag on click
        photoHolder.ivPhoto.setTag(photoHolder);

        // Resizing to columnWidth keeps each decoded bitmap at cell size, and the light gray
        // placeholder fills the cell until the image arrives.
        Picasso.with(photoHolder.ivPhoto.getContext())
                .load(items.get(position).getImgSrcL())
                .resize(columnWidth, columnWidth)
                .placeholder(new ColorDrawable(Color.LTGRAY))
                .centerCrop()
                .into(photoHolder.ivPhoto, null);
    }

    @Override
    public void onClick(View v) {
        NewProfilePostsGridAdapter$ViewHolder holder = (NewProfilePostsGridAdapter$ViewHolder) v.getTag();
        // The position is read from the holder when the tap happens and is sent together with the
        // full items list and the request type ordinal.
        PhotoDetailsActivity.startWithPhotoList(
                activity, items, holder.getAdapterPosition(), requestType.ordinal());
    }
}
