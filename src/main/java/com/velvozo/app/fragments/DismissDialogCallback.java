package com.velvozo.app.fragments;

import com.velvozo.cache.network.CompletionCallback;

/**
 * Closes the fragment's progress dialog once the associated request completes.
 */
final class DismissDialogCallback
        implements CompletionCallback
{
    final ProfileSettingsFragment fragment;

    DismissDialogCallback(ProfileSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete()
    {
        this.fragment.progressDialog.dismiss();
    }
}
