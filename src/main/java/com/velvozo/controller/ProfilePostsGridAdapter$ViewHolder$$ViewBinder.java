/*
 * Assigns flRoot and ivPhoto of ProfilePostsGridAdapter.ViewHolder by id when ButterKnife.bind
 * runs in the holder's constructor, and clears them on unbind. findRequiredView fails with the
 * given field description when an id is missing, and castView does the same when the view's type
 * does not match.
 */
package com.velvozo.controller;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.velvozo.R;

public class ProfilePostsGridAdapter$ViewHolder$$ViewBinder<T extends ProfilePostsGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {


        target.flRoot = (FrameLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.flRoot, "field 'flRoot'"),
                R.id.flRoot, "field 'flRoot'");

        target.ivPhoto = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'"),
                R.id.ivPhoto, "field 'ivPhoto'");
    }

    /**
     * Nulling both fields drops the holder's references to the views.
     */
    @Override public void unbind(T target) {

        // Clear out all references to the views.
        target.flRoot = null;
        target.ivPhoto = null;
    }
}
