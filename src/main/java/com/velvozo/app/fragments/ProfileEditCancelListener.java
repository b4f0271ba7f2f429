/*
 * Cancel handler for the settings wait dialog. Cancelling drops any queued request tagged
 * profile_update. If profile is still null, meaning no profile has been stored yet, it also calls
 * onBackPressed on f().
 */
package com.velvozo.app.fragments;

import android.content.DialogInterface;

import com.velvozo.cache.network.RequestManager;

final class ProfileEditCancelListener
        implements android.content.DialogInterface.OnCancelListener {
    final ProfileSettingsFragment profileFragment;

    ProfileEditCancelListener(ProfileSettingsFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        RequestManager.getInstance().getRequestQueue().cancelAll("profile_update");
        if (profileFragment.profile == null) {
            profileFragment.f().onBackPressed();
        }
    }
}
