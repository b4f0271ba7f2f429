/*
 * Holds the views of one row in the filter list, keeping the owning adapter and filling ivPhoto
 * through ButterKnife in its constructor. The adapter's onBindViewHolder loads a filtered
 * thumbnail into ivPhoto.
 */
package com.velvozo.app.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvozo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PhotoCaptureFragment$FiltersAdapter$FilterViewHolder extends RecyclerView.ViewHolder {
  @Bind(R.id.ivPhoto)
  CircleImageView ivPhoto;

  final PhotoCaptureFragment$FiltersAdapter filtersAdapter;

  public PhotoCaptureFragment$FiltersAdapter$FilterViewHolder(PhotoCaptureFragment$FiltersAdapter adapter, View itemView) {
    super(itemView);
    filtersAdapter = adapter;
    ButterKnife.bind(this, itemView);
  }
}
