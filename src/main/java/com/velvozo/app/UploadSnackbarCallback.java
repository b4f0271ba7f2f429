/*
 * Callback given a Snackbar and an event code after an upload finishes on the dashboard: for codes
 * 0 and 2 it passes the upload to the stored fragment when it is a DashboardFragment, otherwise
 * sets uploadFinishedPending on the activity.
 */
package com.velvozo.app;

import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;

import com.velvozo.app.fragments.DashboardFragment;
import com.velvozo.model.UploadFinished;

    final class UploadSnackbarCallback extends android.support.design.widget.bh
{
    final DashboardActivity activity;
    final Fragment fragment;
    final UploadFinished uploadFinished;

    UploadSnackbarCallback(DashboardActivity activity, Fragment fragment, UploadFinished uploadFinished)
    {
        super();
        this.activity = activity;
        this.fragment = fragment;
        this.uploadFinished = uploadFinished;
    }

    @Override
    public final void a(Snackbar snackbar, int i)
    {
        super.a(snackbar, i);
        // Other event codes leave both the fragment and the pending flag untouched.
        if (i == 2 || i == 0)
            if (fragment instanceof DashboardFragment)
                ((DashboardFragment)fragment).onUploadFinished(uploadFinished);
            else
                activity.uploadFinishedPending = true;
    }
}
