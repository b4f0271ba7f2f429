package com.velvozo.app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that passes the clicked view to DashboardFragment.captureImage, so rapid repeat
 * taps start one capture.
 */
final class CaptureClickListener extends DebouncingOnClickListener {
    final DashboardFragment$$ViewBinder binder;
    final DashboardFragment f;

    CaptureClickListener(DashboardFragment$$ViewBinder dashboardFragment$$ViewBinder, DashboardFragment dashboardFragment) {
        this.binder = dashboardFragment$$ViewBinder;
        this.f = dashboardFragment;
    }

    @Override
    public final void doClick(View p0) {
        this.f.captureImage(p0);
    }
}
