/*
 * Fetches NOTIFY_COUNT for MainActivity, stores the counts in Prefs and then has the toolbar
 * redraw its badges from them. One object serves as both Volley listeners and as the retry action,
 * and each retry makes a new task. A login error inside the answer ends in onSessionExpired, and
 * no counts are stored.
 */
package com.velvozo.app;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvozo.adapter.listener.RetryAction;
import com.velvozo.api.request.JsonObjectRequest;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;
import com.velvozo.model.User;
import com.velvozo.util.Prefs;
import com.velvozo.util.UiUtils;

import org.json.JSONObject;

/**
 * The home screen's dashboard load: the unread notification and follow request counts that the
 * toolbar badges show. A failure offers a retry that loads them again. A guest has no counts: the
 * request needs a password.
 */
final class DashboardLoadTask implements Response.Listener<JSONObject>, Response.ErrorListener, RetryAction {

    final MainActivity activity;

    DashboardLoadTask(MainActivity activity) {
        this.activity = activity;
    }

    public void execute() {
        // A guest returns before onLoadStarted, so no load state is reported at all.
        if (User.isGuest()) return;
        activity.onLoadStarted();
        RequestManager.getInstance().addRequest(new JsonObjectRequest(RequestURI.get(RequestType.NOTIFY_COUNT), this, this));
    }

    @Override
    public void onResponse(JSONObject counts) {
        JSONObject login = counts.optJSONObject("login");
        // The login block is checked before the counts, so an expired session stores nothing.
        if (login != null && "error".equalsIgnoreCase(login.optString("type"))) {
            activity.onSessionExpired();
            return;
        }
        // A count of zero or less is stored as 0.
        Prefs.putInt("notification_count", Math.max(counts.optInt("notifycnt"), 0));
        // The follow count is stored as sent, and only when its key is present. A missing key
        // keeps the last stored value, and -2 stays -2.
        if (counts.has("followpendingcnt"))
            Prefs.putInt("follow_request_count", counts.optInt("followpendingcnt"));
        // Runs after both writes, so the badges read the new values.
        activity.toolbar.updateBadgeCounts();
        activity.onLoadSuccess();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // onLoadFailed is not called; the retry view gets this object as its action.
        activity.showRetry(UiUtils.getErrorMessage(activity, error), this);
    }

    @Override
    public void onRetry() {
        // The new task's execute runs the guest check and onLoadStarted again.
        new DashboardLoadTask(activity).execute();
    }
}
