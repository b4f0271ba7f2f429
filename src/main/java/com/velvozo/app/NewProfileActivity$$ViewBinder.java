/*
 * Connects NewProfileActivity's eleven view fields to the views in its layout by resource id, for
 * the ButterKnife.bind call in onCreate. bind looks up each id in source through the Finder, casts
 * the view to the field's type and assigns it. unbind sets the same fields back to null.
 */
package com.velvozo.app;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvozo.R;

public class NewProfileActivity$$ViewBinder<T extends NewProfileActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, and the quoted field description
   * appears in that error, so each string must name the field it fills. castView then converts the
   * found view to the declared field type; for example, materialup_profile_image becomes a
   * CircleImageView.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.materialup_profile_image, "field 'mProfileImage'");
    target.mProfileImage = finder.castView(view, R.id.materialup_profile_image, "field 'mProfileImage'");
    view = finder.findRequiredView(source, R.id.materialup_profile_backdrop, "field 'mProfileBackground'");
    target.mProfileBackground = finder.castView(view, R.id.materialup_profile_backdrop, "field 'mProfileBackground'");
    view = finder.findRequiredView(source, R.id.official, "field 'mOfficialIndicator'");
    target.mOfficialIndicator = finder.castView(view, R.id.official, "field 'mOfficialIndicator'");
    view = finder.findRequiredView(source, R.id.profile_name_tv, "field 'mProfileNameTV'");
    target.mProfileNameTV = finder.castView(view, R.id.profile_name_tv, "field 'mProfileNameTV'");
    view = finder.findRequiredView(source, R.id.profile_desc_tv, "field 'mProfileDescTV'");
    target.mProfileDescTV = finder.castView(view, R.id.profile_desc_tv, "field 'mProfileDescTV'");
    view = finder.findRequiredView(source, R.id.materialup_tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.materialup_tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.materialup_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.materialup_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.materialup_appbar, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.materialup_appbar, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.materialup_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.materialup_toolbar, "field 'mToolbar'");
    // profile_follow_btn must be an AnimatedFollowBtn in the layout, because onCreate reads its
    // isOwnProfile, isProfileView and mNewFollowBtn members right after binding.
    view = finder.findRequiredView(source, R.id.profile_follow_btn, "field 'mAnimatedFollowBtn'");
    target.mAnimatedFollowBtn = finder.castView(view, R.id.profile_follow_btn, "field 'mAnimatedFollowBtn'");
    view = finder.findRequiredView(source, R.id.private_profile_indicator, "field 'mPrivateProfileIndicator'");
    target.mPrivateProfileIndicator = finder.castView(view, R.id.private_profile_indicator, "field 'mPrivateProfileIndicator'");
  }

  /**
   * Clears every field that bind sets, so the activity stops holding views after unbinding. This
   * list must stay in step with the assignments in bind.
   */
  @Override public void unbind(T target) {
    target.mProfileImage = null;
    target.mProfileBackground = null;
    target.mOfficialIndicator = null;
    target.mProfileNameTV = null;
    target.mProfileDescTV = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mAppBarLayout = null;
    target.mToolbar = null;
    target.mAnimatedFollowBtn = null;
    target.mPrivateProfileIndicator = null;
  }
}
