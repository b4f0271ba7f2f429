/*
 * Binder for the photo screen: bind looks up the required pager view by id and casts it into
 * mViewPager, failing if the view is absent, and unbind clears the field again.
 */
package com.velvozo.app;

import android.view.View;

import butterknife.ButterKnife;

import com.velvozo.R;

public class PhotoDetailsActivity$$ViewBinder<T extends com.velvozo.app.PhotoDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_photoview_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.activity_photoview_viewpager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
  }
}
