/*
 * Click listener that calls reload on the given DashboardFragment every time its view is clicked.
 */
package com.velvozo.app.fragments;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    final DashboardFragment fragment;

    public RetryClickListener(DashboardFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.reload();
    }
}
