/*
 * Handles a(snackbar, event) by running the superclass version and then calling reload on the
 * fragment, whatever the event value is.
 */
package com.velvozo.app.fragments;

import android.support.design.widget.Snackbar;

public final class SnackbarRetryCallback extends android.support.design.widget.bh {
    final DashboardFragment fragment;

    public SnackbarRetryCallback(DashboardFragment f) {
        this.fragment = f;
    }

    @Override
    public final void a(Snackbar snackbar, int event) {
        super.a(snackbar, event);
        this.fragment.reload();
    }
}
