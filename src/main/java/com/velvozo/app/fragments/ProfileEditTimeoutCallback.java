/*
 * Completion callback for a ProfileSettingsFragment request; its only action closes the fragment's
 * progressDialog, so the dialog shown for the request closes however the request ends.
 */
package com.velvozo.app.fragments;

import com.velvozo.cache.network.CompletionCallback;

/**
 * Closes the fragment's progress dialog once its request reports completion.
 */
final class ProfileEditTimeoutCallback
        implements CompletionCallback
{
    final ProfileSettingsFragment fragment;

    ProfileEditTimeoutCallback(ProfileSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onRequestFinished()
    {
        this.fragment.progressDialog.dismiss();
    }
}
