/*
 * Click listener on DashboardFragment that passes the click to the host activity's onBackPressed,
 * so this exit takes the same path as the back key.
 */
package com.velvozo.app.fragments;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
    final DashboardFragment fragment;

    ExitClickListener(DashboardFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onClick(View v) {
        // The fragment must be attached, because getActivity() returns null otherwise.
        this.fragment.getActivity().onBackPressed();
    }
}
