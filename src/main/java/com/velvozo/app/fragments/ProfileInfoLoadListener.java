/*
 * Stores the loaded ProfileInfo's profile on the fragment and installs a ProfileImageLoadCallback
 * on avatarPreference. The reply must be non-null, and the callback reads fragment.profile when it
 * loads, not the value stored here.
 */
package com.velvozo.app.fragments;

import com.android.volley.Response;
import com.velvozo.model.ProfileInfo;

final class ProfileInfoLoadListener
        implements Response.Listener
{
    final ProfileSettingsFragment fragment;

    ProfileInfoLoadListener(ProfileSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj)
    {
        ProfileInfo profileInfo = (ProfileInfo) obj;
        this.fragment.profile = profileInfo.profile;
        this.fragment.avatarPreference.imageCallback = new ProfileImageLoadCallback(this);
    }
}
