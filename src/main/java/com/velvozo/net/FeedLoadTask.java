/*
 * Sends one update-check request for the app's client id, and GsonRequest parses the reply into
 * UpdateInfoResult. The task is both listener and error listener of its own request, so the
 * callbacks only come after execute. A reply with a config turns the upload-button list into two
 * string sets, saves them in the private "velvozo.data" preferences and then hands the config to
 * the bus. A null result or null config changes nothing.
 */
package com.velvozo.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvozo.api.request.GsonRequest;
import com.velvozo.app.BaseToolbarActivity;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;
import com.velvozo.model.UpdateInfoResult;
import com.velvozo.util.BusProvider;
import com.velvozo.util.ClientIdProvider;

import java.util.HashSet;
import java.util.Set;

/**
 * The update check that opening the dashboard starts. Its answer carries the upload buttons'
 * config, which is stored for the capture screens and posted on the bus.
 */
public final class FeedLoadTask implements Response.Listener<UpdateInfoResult>, Response.ErrorListener {

    final BaseToolbarActivity activity;

    public FeedLoadTask(BaseToolbarActivity activity) {
        this.activity = activity;
    }

    public void execute() {
        Request request = new GsonRequest<UpdateInfoResult>(RequestURI.get(RequestType.CHECK_UPDATE,
                "" + ClientIdProvider.getClientId(activity)), UpdateInfoResult.class, this, this, null, null);
        // With a tag, the queue can find this request by tag, for example to cancel every update
        // check at once.
        request.setTag("req_update_tag");
        RequestManager.getInstance().addRequest(request);
    }

    @Override
    public void onResponse(UpdateInfoResult result) {
        if (result != null && result.config != null) {
            // Sets drop duplicates and keep no order, so titles and tags are not stored as pairs.
            // Two buttons titled "A" leave one title, and the two sets may hold different counts.
            Set<String> uploadTitles = new HashSet<>();
            Set<String> uploadTags = new HashSet<>();
            // uploadbtn must be non-null whenever config is. An empty list stores two empty sets.
            for (int i = 0; i < result.config.uploadbtn.size(); i++) {
                uploadTitles.add(result.config.uploadbtn.get(i).title);
                uploadTags.add(result.config.uploadbtn.get(i).tag);
            }
            SharedPreferences prefs = activity.getSharedPreferences("velvozo.data", Context.MODE_PRIVATE);
            // commit writes to disk on the calling thread, and each set goes through its own
            // editor and commit.
            prefs.edit().putStringSet("upload_item_titles_array", uploadTitles).commit();
            prefs.edit().putStringSet("upload_item_tags_array", uploadTags).commit();
            // The bus call comes after both commits, so anything it triggers that reads these
            // preferences sees the new sets.
            BusProvider.getBus().c(result.config);
        }
    }

    /**
     * A failed check changes nothing; the next dashboard opening asks again.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
