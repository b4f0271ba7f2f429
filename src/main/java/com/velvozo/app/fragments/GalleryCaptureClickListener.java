package com.velvozo.app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same target as CaptureClickListener. The clicked view goes to captureImage unchanged, debounced
 * the same way.
 */
final class GalleryCaptureClickListener extends DebouncingOnClickListener {
    final DashboardFragment$$ViewBinder binder;
    final DashboardFragment f;

    GalleryCaptureClickListener(DashboardFragment$$ViewBinder dashboardFragment$$ViewBinder, DashboardFragment dashboardFragment) {
        this.binder = dashboardFragment$$ViewBinder;
        this.f = dashboardFragment;
    }

    @Override
    public final void doClick(View p0) {
        this.f.captureImage(p0);
    }
}
