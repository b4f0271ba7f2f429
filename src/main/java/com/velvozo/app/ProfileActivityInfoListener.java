/*
 * Response listener that casts a profile request's result to ProfileInfo and hands it, with the
 * activity, to ProfileActivity.showProfileInfo; a result of another type throws
 * ClassCastException.
 */
package com.velvozo.app;

import com.android.volley.Response;
import com.velvozo.model.ProfileInfo;

final class ProfileActivityInfoListener
    implements Response.Listener
{
    final ProfileActivity activity;

    ProfileActivityInfoListener(ProfileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response)
    {
        ProfileInfo profile = (ProfileInfo)response;
        ProfileActivity.showProfileInfo(activity, profile);
    }
}
