/*
 * Snackbar callback on DashboardFragment: after the base handling, it sets the fragment's
 * backPressedOnce flag to false whenever the snackbar reports an event.
 */
package com.velvozo.app.fragments;

import android.support.design.widget.Snackbar;

final class ExitHintCallback extends android.support.design.widget.bh {
    final DashboardFragment fragment;

    ExitHintCallback(DashboardFragment f) {
        this.fragment = f;
    }

    @Override
    public final void a(Snackbar snackbar, int event) {
        super.a(snackbar, event);
        // Runs for every event code. Unlike UploadFinishedListener, it does not filter.
        this.fragment.backPressedOnce = false;
    }
}
