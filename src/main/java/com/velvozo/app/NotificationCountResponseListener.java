/*
 * Saves the notification counts sent to the dashboard in Prefs. A positive notifycnt is stored and
 * the toolbar badges updated, unless a NotificationsFragment fills content_frame, where the count
 * is reset to 0; zero or less also stores 0. The first fragment is then told its state changed.
 */
package com.velvozo.app;

import android.support.v4.app.Fragment;

import com.android.volley.Response;
import com.velvozo.R;
import com.velvozo.app.fragments.NewVelvozoListFragment;
import com.velvozo.app.fragments.NotificationsFragment;
import com.velvozo.util.Prefs;

import org.json.JSONObject;

    final class NotificationCountResponseListener
    implements Response.Listener
{
    final DashboardActivity activity;

    NotificationCountResponseListener(DashboardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response)
    {
        JSONObject notifyCntJson = (JSONObject)response;
        try
        {
            if (notifyCntJson != null)
            {
                int notifyCnt = notifyCntJson.getInt("notifycnt");
                if (notifyCnt > 0)
                {
                    Prefs.putInt("notification_count", notifyCnt);
                    // The cast throws if content_frame holds a fragment of another type; the catch
                    // below then skips the rest, including the follow-request count.
                    NewVelvozoListFragment currentFragment = (NewVelvozoListFragment)activity.b_().a(R.id.content_frame);
                    if (currentFragment == null || !(currentFragment instanceof NotificationsFragment))
                    {
                        activity.toolbar.updateBadgeCounts();
                    } else
                    {
                        Prefs.putInt("notification_count", 0);
                    }
                } else
                {
                    Prefs.putInt("notification_count", 0);
                }
                // The follow-request count is optional; when absent the stored value is left
                // unchanged.
                if (notifyCntJson.has("followpendingcnt"))
                    Prefs.putInt("follow_request_count", notifyCntJson.getInt("followpendingcnt"));
                Fragment firstFragment = (Fragment)activity.b_().e().get(0);
                if (firstFragment instanceof NewVelvozoListFragment)
                    ((NewVelvozoListFragment)firstFragment).notifyStateChanged();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
