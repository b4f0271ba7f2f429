/*
 * Binds DashboardFragment's own views after the parent list binder has bound the inherited ones.
 * Each findRequiredView looks up an id in source, and the quoted string names the field or method
 * involved. Both capture buttons get listeners that lead to the fragment's capture flow.
 */
package com.velvozo.app.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.velvozo.R;

public class DashboardFragment$$ViewBinder<T extends DashboardFragment> extends NewVelvozoListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.mMainFab = finder.castView(finder.findRequiredView(source, R.id.main_fab, "field 'mMainFab'"), R.id.main_fab, "field 'mMainFab'");
    View view;
    view = finder.findRequiredView(source, R.id.fab_select_from_camera, "field 'mCameraFab' and method 'captureImage'");
    target.mCameraFab = finder.castView(view, R.id.fab_select_from_camera, "field 'mCameraFab'");
    // The camera button is both stored in mCameraFab and wired to CaptureClickListener.
    view.setOnClickListener(new CaptureClickListener(this, target));
    target.mCoordinatorLayout = finder.castView(finder.findRequiredView(source, R.id.dashboard_fab_container, "field 'mCoordinatorLayout'"), R.id.dashboard_fab_container, "field 'mCoordinatorLayout'");
    // The gallery button is wired to GalleryCaptureClickListener but kept in no field.
    view = finder.findRequiredView(source, R.id.fab_select_from_gallery, "method 'captureImage'");
    view.setOnClickListener(new GalleryCaptureClickListener(this, target));
  }

  /**
   * Clears only the three fields this binder set, after the parent clears its own.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mMainFab = null;
    target.mCameraFab = null;
    target.mCoordinatorLayout = null;
  }
}
