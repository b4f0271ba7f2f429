/*
 * Handles the server reply to a block request on the new profile screen. The string is parsed as
 * JSON and its profileignore object read; a success type flips the activity's blocked flag and
 * reloads the profile.
 */
package com.velvozo.app;

import android.widget.Toast;

import com.android.volley.Response;
import com.velvozo.R;

import org.json.JSONObject;

    final class BlockUserResponseListener
    implements Response.Listener
{
    final NewProfileActivity activity;

    BlockUserResponseListener(NewProfileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response)
    {
        String responseStr = (String)response;
        try
            {
                JSONObject resultJson = (new JSONObject(responseStr)).getJSONObject("profileignore");
                // The type comparison ignores case, so success and SUCCESS both count; any other
                // type shows the server's value text.
                if (resultJson.getString("type").equalsIgnoreCase("success"))
                {
                    activity.blocked = !activity.blocked;
                    activity.loadProfile();
                } else
                {
                    try
                    {
                        Toast.makeText(activity, resultJson.getString("value"), Toast.LENGTH_SHORT).show();
                    }
                    catch (Exception exception)
                    {
                        // A missing value field lands here, and the error is dropped with no toast
                        // shown.
                        getClass().getSimpleName();
                    }
                }
            }
            catch (Exception exception1)
            {
                // Reached when the string is not valid JSON or lacks the profileignore object or
                // its type field.
                Toast.makeText(activity, R.string.server_error_retry, Toast.LENGTH_SHORT).show();
                getClass().getSimpleName();
            }
    }
}
