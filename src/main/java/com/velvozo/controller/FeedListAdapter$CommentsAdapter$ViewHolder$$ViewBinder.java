/*
 * Attaches the two views of a comment row to a FeedListAdapter$CommentsAdapter$ViewHolder. bind
 * looks up R.id.text and R.id.profile_image in the source and stores them in the holder's fields,
 * and unbind sets both fields back to null.
 */
package com.velvozo.controller;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvozo.R;

public class FeedListAdapter$CommentsAdapter$ViewHolder$$ViewBinder<T extends FeedListAdapter$CommentsAdapter$ViewHolder>
        implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is missing, and the quoted
        // field name appears in that failure.
        view = finder.findRequiredView(source, R.id.text, "field 'mUsernameTV'");
        target.mUsernameTV = finder.castView(view, R.id.text, "field 'mUsernameTV'");
        view = finder.findRequiredView(source, R.id.profile_image, "field 'mProfileIV'");
        target.mProfileIV = finder.castView(view, R.id.profile_image, "field 'mProfileIV'");
    }

    @Override
    public void unbind(T target) {
        target.mUsernameTV = null;
        target.mProfileIV = null;
    }
}
