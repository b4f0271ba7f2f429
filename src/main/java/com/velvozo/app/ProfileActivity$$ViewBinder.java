/*
 * Binds the profile screen's views. Each field is looked up with findRequiredView, which makes
 * bind fail when the id is missing, and then cast to the field's type with castView. Four
 * container views get click listeners, each of which calls the matching handler on the target.
 * unbind clears exactly the ten fields that bind sets.
 */
package com.velvozo.app;

import android.view.View;

import butterknife.ButterKnife;

import com.velvozo.R;

public class ProfileActivity$$ViewBinder<T extends com.velvozo.app.ProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the error message when the view is missing or has the wrong
    // type, which tells which field failed.
    view = finder.findRequiredView(source, R.id.bgImage, "field 'bgImage'");
    target.bgImage = finder.castView(view, R.id.bgImage, "field 'bgImage'");
    view = finder.findRequiredView(source, R.id.overlayView, "field 'overlayView'");
    // overlayView is declared as a plain View, so the view that was found is assigned directly
    // with no castView step.
    target.overlayView = view;
    view = finder.findRequiredView(source, R.id.fragment_profile_counts_container, "field 'mCountsContainer'");
    target.mCountsContainer = finder.castView(view, R.id.fragment_profile_counts_container, "field 'mCountsContainer'");
    view = finder.findRequiredView(source, R.id.titleText, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.titleText, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
    view = finder.findRequiredView(source, R.id.materialScrollingLayout, "field 'scrollingLayout'");
    target.scrollingLayout = finder.castView(view, R.id.materialScrollingLayout, "field 'scrollingLayout'");
    view = finder.findRequiredView(source, R.id.user_detail_following_count, "field 'mFollowingCount'");
    target.mFollowingCount = finder.castView(view, R.id.user_detail_following_count, "field 'mFollowingCount'");
    view = finder.findRequiredView(source, R.id.user_detail_follower_count, "field 'mFollowerCount'");
    target.mFollowerCount = finder.castView(view, R.id.user_detail_follower_count, "field 'mFollowerCount'");
    view = finder.findRequiredView(source, R.id.user_detail_post_count, "field 'mPostsCount'");
    target.mPostsCount = finder.castView(view, R.id.user_detail_post_count, "field 'mPostsCount'");
    view = finder.findRequiredView(source, R.id.user_detail_album_count, "field 'mAlbumCount'");
    target.mAlbumCount = finder.castView(view, R.id.user_detail_album_count, "field 'mAlbumCount'");
    // The four click targets only receive listeners. They are not
    // stored in fields, so unbind leaves their listeners in place.
    view = finder.findRequiredView(source, R.id.user_detail_album_count_lin_layout, "method 'onAlbumCountTouched'");
    // Each listener forwards to a single handler method that takes no arguments, so the clicked
    // view is not passed on.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onAlbumCountTouched();
        }
      });
    view = finder.findRequiredView(source, R.id.user_detail_follower_count_lin_layout, "method 'onFollowersCountTouched'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onFollowersCountTouched();
        }
      });
    view = finder.findRequiredView(source, R.id.user_detail_following_count_lin_layout, "method 'onFollowingCountTouched'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onFollowingCountTouched();
        }
      });
    view = finder.findRequiredView(source, R.id.user_detail_post_count_lin_layout, "method 'onPostsCountTouched'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onPostsCountTouched();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same order that bind set them, so afterwards the target holds none
    // of these views.
    target.bgImage = null;
    target.overlayView = null;
    target.mCountsContainer = null;
    target.titleText = null;
    target.fab = null;
    target.scrollingLayout = null;
    target.mFollowingCount = null;
    target.mFollowerCount = null;
    target.mPostsCount = null;
    target.mAlbumCount = null;
  }
}
