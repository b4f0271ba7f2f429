/*
 * Retry link handler for ErrorStateDialogFragment. A tap looks up R.id.content_frame through the
 * hosting activity's b_().a(...) and reloads the page of the list fragment found there.
 */
package com.velvozo.app.fragments;

import android.support.v4.app.Fragment;

import com.velvozo.R;
import com.velvozo.util.OnLinkClickListener;

final class ErrorRetryCallback
        implements OnLinkClickListener
{
    final ErrorStateDialogFragment fragment;

    ErrorRetryCallback(ErrorStateDialogFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onLinkClicked()
    {
        // getActivity() must return an android.support.v7.a.ae, or this cast throws
        // ClassCastException.
        android.support.v7.a.ae activity = (android.support.v7.a.ae)fragment.getActivity();
        Fragment containingFragment = activity.b_().a(R.id.content_frame);

        // Only a NewVelvozoListFragment in content_frame is reloaded; anything else ignores the
        // tap.
        if (containingFragment != null && containingFragment instanceof NewVelvozoListFragment) {
            NewVelvozoListFragment list = (NewVelvozoListFragment)containingFragment;
            list.controller.loadPage();
        }
    }
}
