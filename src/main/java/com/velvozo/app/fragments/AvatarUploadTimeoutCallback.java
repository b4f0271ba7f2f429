/*
 * Completion hook for the avatar upload: when the request reports that it has finished, it
 * dismisses the fragment's progressDialog, which must already exist at that time.
 */
package com.velvozo.app.fragments;

import com.velvozo.cache.network.CompletionCallback;

/**
 * Dismisses the fragment's shared progress dialog once the request reports completion.
 */
final class AvatarUploadTimeoutCallback
        implements CompletionCallback
{
    final ProfileSettingsFragment fragment;

    AvatarUploadTimeoutCallback(ProfileSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onRequestFinished()
    {
        this.fragment.progressDialog.dismiss();
    }
}
