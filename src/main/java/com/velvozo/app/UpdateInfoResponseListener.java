/*
 * Applies the dashboard's update-info response. Upload button titles and tags from config are
 * saved as two string sets in the velvozo.data preferences and the config handed to the bus; any
 * update info is then stored on the activity and DashboardActivity.checkUpdatePermission called. A
 * null result, config or update skips its step.
 */
package com.velvozo.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.velvozo.model.UpdateInfoResult;
import com.velvozo.util.BusProvider;

import java.util.HashSet;
import java.util.Set;

    final class UpdateInfoResponseListener
    implements Response.Listener
{
    final DashboardActivity activity;

    UpdateInfoResponseListener(DashboardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response)
    {
        UpdateInfoResult result = (UpdateInfoResult)response;
        if (result != null)
        {
            if (result.config != null)
            {
                // Sets drop duplicates and order, so two buttons with the same title store one
                // title, and the stored titles no longer line up with their tags.
                Set<String> uploadTitles = new HashSet<>();
                Set<String> uploadTags = new HashSet<>();
                for (int i = 0; i < result.config.uploadbtn.size(); i++)
                {
                    uploadTitles.add(result.config.uploadbtn.get(i).title);
                    uploadTags.add(result.config.uploadbtn.get(i).tag);
                }

                // Each commit writes synchronously before the config is posted.
                SharedPreferences prefs = activity.getSharedPreferences("velvozo.data", Context.MODE_PRIVATE);
                prefs.edit().putStringSet("upload_item_titles_array", uploadTitles)
                .commit();
                prefs.edit().putStringSet("upload_item_tags_array", uploadTags)
                .commit();
                BusProvider.getBus().c(result.config);
            }
            if (result.update != null)
            {
                activity.updateInfo = result.update;
                DashboardActivity.checkUpdatePermission(activity);
            }
        }
    }
}
