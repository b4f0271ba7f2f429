/*
 * Holds the views of one editable album row; the constructor hands the row to ButterKnife, which
 * fills each annotated field from the row by its resource id.
 */
package com.velvozo.controller;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvozo.R;

class NewAlbumEditListAdapter$AlbumViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.album_edit_thumb_iv)
    ImageView mAlbumThumbIv;
    @Bind(R.id.album_edit_title_tv)
    TextView mAlbumTitleTV;
    @Bind(R.id.album_edit_time_tv)
    TextView mAlbumUpdatTimeTV;
    @Bind(R.id.album_edit_photocount_tv)
    TextView mPhotoCountTV;
    @Bind(R.id.btnMore)
    ImageButton mMoreBtn;

    public NewAlbumEditListAdapter$AlbumViewHolder(View itemView) {
        super(itemView);
        // Binding here means every field is set before the adapter attaches listeners to mMoreBtn
        // or writes to the text views.
        ButterKnife.bind(this, itemView);
    }
}
