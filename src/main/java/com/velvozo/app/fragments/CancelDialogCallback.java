package com.velvozo.app.fragments;

import com.velvozo.cache.network.CompletionCallback;

/**
 * Dismisses the fragment's shared progress dialog once the request reports completion.
 */
final class CancelDialogCallback
        implements CompletionCallback
{
    final ProfileSettingsFragment fragment;

    CancelDialogCallback(ProfileSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete()
    {
        this.fragment.progressDialog.dismiss();
    }
}
