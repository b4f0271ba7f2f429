/*
 * Handles a ProfileInfo reply. A null reply or null profile shows a long Toast, and a login error
 * sends the user to User.reLogin without storing the profile. Otherwise the profile is stored and
 * the status summary updated; exceptions go to ProfileSettingsFragment.handleError.
 */
package com.velvozo.app.fragments;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.velvozo.R;
import com.velvozo.model.ProfileInfo;
import com.velvozo.model.User;

final class ProfileInfoResponseListener
        implements Response.Listener
{
    final ProfileSettingsFragment fragment;

    ProfileInfoResponseListener(ProfileSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj)
    {
        ProfileInfo profileInfo = (ProfileInfo) obj;
        try
        {
            if ((profileInfo != null) &&
                (profileInfo.profile != null))
            {
                // hasLoginError is consulted only when a profile is present; a reply with a login
                // error but no profile gets the Toast instead.
                if (profileInfo.hasLoginError())
                {
                    User.reLogin(this.fragment.f());
                } else
                {
                    this.fragment.profile = profileInfo.profile;
                    ProfileSettingsFragment.updateStatusSummary(this.fragment);
                }
            } else
            {
                Toast.makeText(this.fragment.f(), R.string.unhandled_exception, Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
            ProfileSettingsFragment.handleError(this.fragment, ex, new View[0]);
        }
    }
}
