/*
 * Volley success callback for the request that toggles ProfileSettingsFragment's public setting.
 * It reads the nested type flag. On success it shows a confirmation, inverts the local public flag
 * and refreshes the status summary. Any other type, or a reply missing the keys, shows the retry
 * snackbar.
 */
package com.velvozo.app.fragments;

import android.view.View;

import com.android.volley.Response;
import com.velvozo.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to toggling whether the profile is public.
 */
final class StatusChangeResponseListener
        implements Response.Listener
{
    final ProfileSettingsFragment fragment;

    StatusChangeResponseListener(ProfileSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj)
    {
        // The cast comes before the try, so the JSONException handler does not cover a reply of
        // another type.
        JSONObject jsonObj = (JSONObject) obj;
        try
        {
            // Expects {"profileeditispublic":{"type":...}}. A missing key throws JSONException and
            // is shown as a server error, and the type match ignores case.
            if (jsonObj.
                    getJSONObject("profileeditispublic").
                    getString("type").
                    equalsIgnoreCase("success"))
            {
                // The empty View array is passed for the showSnackbar varargs.
                fragment.showSnackbar(R.string.profile_status_changed, new View[0]);
                // Flips the local flag rather than reading it from the reply, so it assumes the
                // request inverted the current value.
                fragment.profile.setPublic(!fragment.profile.isPublic());
                // This runs after setPublic, so anything the summary reads from profile already
                // has the flipped value.
                ProfileSettingsFragment.updateStatusSummary(fragment);
            } else
            {
                fragment.showSnackbar(R.string.server_error_retry, new View[0]);
            }
        } catch (JSONException jsonEx)
        {
            fragment.showSnackbar(R.string.server_error_retry, new View[0]);
        }
    }
}
