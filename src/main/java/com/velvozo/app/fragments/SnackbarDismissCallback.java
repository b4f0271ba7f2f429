package com.velvozo.app.fragments;

import android.support.design.widget.Snackbar;

final class SnackbarDismissCallback extends android.support.design.widget.bh {
    final DashboardFragment fragment;

    SnackbarDismissCallback(DashboardFragment f) {
        this.fragment = f;
    }

    @Override
    public final void a(Snackbar snackbar, int event) {
        super.a(snackbar, event);
        // Runs for every event code. Unlike UploadSnackbarCallback, it does not filter.
        DashboardFragment.access$100(this.fragment);
    }
}
