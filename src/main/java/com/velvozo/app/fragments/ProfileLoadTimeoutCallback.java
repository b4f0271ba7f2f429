/*
 * When the profile request finishes and no profile has been stored, cancels the progress dialog;
 * when one was stored, ProfileImageLoadCallback dismisses it instead.
 */
package com.velvozo.app.fragments;

import com.velvozo.cache.network.CompletionCallback;

final class ProfileLoadTimeoutCallback
        implements CompletionCallback
{
    final ProfileSettingsFragment fragment;

    ProfileLoadTimeoutCallback(ProfileSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onRequestFinished()
    {
        if (this.fragment.profile == null)
        {
            this.fragment.progressDialog.cancel();
        }
    }
}
