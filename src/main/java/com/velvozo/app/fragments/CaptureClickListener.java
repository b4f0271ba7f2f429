/*
 * Forwards each click that passes ButterKnife's debouncing to DashboardFragment.captureImage,
 * handing over the clicked view; repeated taps within the debounce window reach the fragment only
 * once.
 */
package com.velvozo.app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CaptureClickListener extends DebouncingOnClickListener {
    final DashboardFragment$$ViewBinder binder;
    final DashboardFragment fragment;

    CaptureClickListener(DashboardFragment$$ViewBinder binder, DashboardFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.captureImage(view);
    }
}
