/*
 * Completion hook for the password change request on ProfileSettingsFragment. It dismisses the
 * same progressDialog as AvatarUploadTimeoutCallback, so if both requests run, whichever finishes
 * first closes it.
 */
package com.velvozo.app.fragments;

import com.velvozo.cache.network.CompletionCallback;

/**
 * Closes the fragment's progress dialog once the associated request completes.
 */
final class PasswordChangeTimeoutCallback
        implements CompletionCallback
{
    final ProfileSettingsFragment fragment;

    PasswordChangeTimeoutCallback(ProfileSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onRequestFinished()
    {
        this.fragment.progressDialog.dismiss();
    }
}
