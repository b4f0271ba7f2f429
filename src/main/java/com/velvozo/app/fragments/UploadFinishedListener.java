/*
 * Holds a DashboardFragment and an UploadFinished result. When a is called with a timeout or swipe
 * event, the result goes to onUploadFinished. Any other event code leaves the result with this
 * object and does not call the fragment.
 */
package com.velvozo.app.fragments;

import android.support.design.widget.Snackbar;

import com.velvozo.model.UploadFinished;

final class UploadFinishedListener extends android.support.design.widget.bh {
    final DashboardFragment fragment;
    final UploadFinished finished;

    UploadFinishedListener(DashboardFragment f, UploadFinished finished) {
        this.fragment = f;
        this.finished = finished;
    }

    @Override
    public final void a(Snackbar snackbar, int event) {
        super.a(snackbar, event);
        // Only events 0 and 2 hand the finished upload on. Any other event leaves it unhandled
        // here.
        if (event == DISMISS_EVENT_TIMEOUT || event == DISMISS_EVENT_SWIPE) {
            this.fragment.onUploadFinished(this.finished);
        }
    }
}
