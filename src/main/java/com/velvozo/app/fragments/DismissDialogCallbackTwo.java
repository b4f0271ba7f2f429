package com.velvozo.app.fragments;

import com.velvozo.cache.network.CompletionCallback;

/**
 * Closes the fragment's progress dialog once its request reports completion.
 */
final class DismissDialogCallbackTwo
        implements CompletionCallback
{
    final ProfileSettingsFragment fragment;

    DismissDialogCallbackTwo(ProfileSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete()
    {
        this.fragment.progressDialog.dismiss();
    }
}
