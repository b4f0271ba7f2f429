package com.velvozo.app.fragments;

import com.velvozo.cache.network.CompletionCallback;

/**
 * Closes the fragment's progress dialog once its request reports completion.
 */
final class DismissDialogCallbackThree
        implements CompletionCallback
{
    final ProfileSettingsFragment fragment;

    DismissDialogCallbackThree(ProfileSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete()
    {
        this.fragment.progressDialog.dismiss();
    }
}
