package com.velvozo.controller;

import android.support.v7.a.ae;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.et;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvozo.R;
import com.velvozo.controller.callbacks.SyncCallbacks;
import com.velvozo.model.Album;
import com.velvozo.model.NewAlbumListByUser;
import com.velvozo.model.RequestType;
import com.velvozo.util.ImageLoader;

/**
 * Shows albums two per row, with row p holding items 2p and 2p+1.
 */
public final class AlbumListAdapter extends PagedListAdapter {

    private final RecyclerView recyclerView;

    /**
     * Read once at construction and final, so later display changes are not picked up.
     */
    private final int screenWidth;

    public AlbumListAdapter(ae activity, RequestType requestType, String userId, SyncCallbacks syncCallbacks, RecyclerView recyclerView) {
        super(activity, requestType, userId, syncCallbacks);

        // save recycler view
        this.recyclerView = recyclerView;

        // calculate screen width
        this.screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public final Class getModelClass() {
        return NewAlbumListByUser.class;
    }

    /**
     * The row count is the album count halved and rounded up: 5 albums give 3 rows, and the last
     * row holds one album.
     */
    @Override
    public final int getItemCount() {
        return items.size() % 2 == 0 ? items.size() / 2 : items.size() / 2 + 1;
    }

    @Override
    public final et a(ViewGroup parent, int viewType) {
        // init view holder
        return new AlbumRowViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_album_list, parent, false));
    }

    @Override
    public final void a(et holder, int position) {
        // Holders are recycled, so every size, listener and column two's visibility is set on each
        // bind. An odd last row hides column two as INVISIBLE, which keeps its space so column one
        // keeps the same width.
        AlbumRowViewHolder albumHolder = (AlbumRowViewHolder) holder;

        // init 1st album item
        Album col1Album = items.get(position * 2);
        // set cover size
        albumHolder.col1Cover.getLayoutParams().height = Math.max(screenWidth, albumHolder.col1Cover.getWidth()) / 2;
        // Before layout, getWidth() returns 0, so the size comes from the screen. A 1080 px screen
        // gives 540 for the cover and 540 / 4 = 135 for each thumbnail. The height above uses the
        // same formula.
        int col1Size = Math.max(screenWidth, albumHolder.col1Cover.getWidth()) / 2;
        albumHolder.col1Cover.getLayoutParams().width = col1Size;
        // set album cover images
        ImageLoader.loadWithoutFade(col1Album.getCoverSrc(), albumHolder.col1Cover);
        ImageLoader.loadWithoutFade(col1Album.getLastPhotoSrc1(), albumHolder.col1Thumb1);
        ImageLoader.loadWithoutFade(col1Album.getLastPhotoSrc2(), albumHolder.col1Thumb2);
        ImageLoader.loadWithoutFade(col1Album.getLastPhotoSrc3(), albumHolder.col1Thumb3);
        ImageLoader.loadWithoutFade(col1Album.getLastPhotoSrc4(), albumHolder.col1Thumb4);
        // set album title
        albumHolder.col1Title.setText(col1Album.getTitle());
        // set photo count of album
        albumHolder.col1PhotoCount.setText(col1Album.getPhotorel_cnt());
        // set layout params of 1st coloum's album image thumbnails
        albumHolder.col1Thumb1.getLayoutParams().width = col1Size / 4;
        albumHolder.col1Thumb1.getLayoutParams().height = col1Size / 4;

        albumHolder.col1Thumb2.getLayoutParams().width = col1Size / 4;
        albumHolder.col1Thumb2.getLayoutParams().height = col1Size / 4;

        albumHolder.col1Thumb3.getLayoutParams().width = col1Size / 4;
        albumHolder.col1Thumb3.getLayoutParams().height = col1Size / 4;

        albumHolder.col1Thumb4.getLayoutParams().width = col1Size / 4;
        albumHolder.col1Thumb4.getLayoutParams().height = col1Size / 4;
        // init 1st coloum's album click listener
        albumHolder.col1Layout.setOnClickListener(new AlbumLeftClickListener(this, col1Album));

        // 2nd album of the row, if any
        if (position * 2 + 1 < items.size()) {
            // get 2nd album item
            Album col2Album = items.get(position * 2 + 1);
            // set cover size
            albumHolder.col2Cover.getLayoutParams().height = Math.max(screenWidth, albumHolder.col2Cover.getWidth()) / 2;
            // Same sizing as column one, measured on this column's cover.
            int col2Size = Math.max(screenWidth, albumHolder.col2Cover.getWidth()) / 2;
            albumHolder.col2Cover.getLayoutParams().width = col2Size;
            // set album cover images
            ImageLoader.loadWithoutFade(col2Album.getCoverSrc(), albumHolder.col2Cover);
            ImageLoader.loadWithoutFade(col2Album.getLastPhotoSrc1(), albumHolder.col2Thumb1);
            ImageLoader.loadWithoutFade(col2Album.getLastPhotoSrc2(), albumHolder.col2Thumb2);
            ImageLoader.loadWithoutFade(col2Album.getLastPhotoSrc3(), albumHolder.col2Thumb3);
            ImageLoader.loadWithoutFade(col2Album.getLastPhotoSrc4(), albumHolder.col2Thumb4);
            // set album title
            albumHolder.col2Title.setText(col2Album.getTitle());
            // set photo count of album
            albumHolder.col2PhotoCount.setText(col2Album.getPhotorel_cnt());
            // set layout params of 2nd coloum's album image thumbnails
            albumHolder.col2Thumb1.getLayoutParams().width = col2Size / 4;
            albumHolder.col2Thumb1.getLayoutParams().height = col2Size / 4;

            albumHolder.col2Thumb2.getLayoutParams().width = col2Size / 4;
            albumHolder.col2Thumb2.getLayoutParams().height = col2Size / 4;

            albumHolder.col2Thumb3.getLayoutParams().width = col2Size / 4;
            albumHolder.col2Thumb3.getLayoutParams().height = col2Size / 4;

            albumHolder.col2Thumb4.getLayoutParams().width = col2Size / 4;
            albumHolder.col2Thumb4.getLayoutParams().height = col2Size / 4;
            // init 2nd coloum's album click listener
            albumHolder.col2Layout.setOnClickListener(new AlbumRightClickListener(this, col2Album));

            // set visible view
            albumHolder.col2Layout.setVisibility(View.VISIBLE);
        } else {
            // set invisible view
            albumHolder.col2Layout.setVisibility(View.INVISIBLE);
        }
    }
}
