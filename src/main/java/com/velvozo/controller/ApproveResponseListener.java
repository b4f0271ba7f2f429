/*
 * Handles the server's text reply to an approve or reject request from the pending follow list.
 * The reply is parsed as JSON and read under the key given at construction. On success, the row's
 * profile is removed from the adapter, the server's message is toasted and the stored pending
 * request count drops by one. Any other type only toasts the message, and any parse failure shows
 * a generic retry toast.
 */
package com.velvozo.controller;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;
import com.velvozo.R;
import com.velvozo.model.Profile;
import com.velvozo.util.Prefs;

import org.json.JSONObject;

final class ApproveResponseListener implements Response.Listener {

        final PendingFollowListAdapter adapter;
        final String responseKey;
        final int position;
        final Profile profile;

        ApproveResponseListener(final PendingFollowListAdapter adapter,
                                final String responseKey, final int position) {
            this.adapter = adapter;
            this.responseKey = responseKey;
            this.position = position;
            this.profile = adapter.items.get(position);
        }

        @Override
        public final void onResponse(final Object o) {
            final String jsonString = (String)o;
            try {
                final JSONObject jsonObject = new JSONObject(jsonString).getJSONObject(responseKey);
                if (jsonObject.getString("type").equalsIgnoreCase("success")) {
                    // Removes the answered request's row, wherever earlier replies have moved it.
                    adapter.items.remove(profile);
                    adapter.a.b();
                    Toast.makeText(adapter.activity, jsonObject.getString("value"), Toast.LENGTH_SHORT).show();
                    final SharedPreferences sharedPrefs = Prefs.preferences;
                    // Lowered only while positive, so a count of 3 becomes 2 and a count of 0
                    // stays 0; apply writes the change in the background.
                    int pendingCount = sharedPrefs.getInt("follow_request_count", 0);
                    if(pendingCount > 0) {
                        sharedPrefs.edit().putInt("follow_request_count", pendingCount-1).apply();
                    }
                } else {
                    // Nested so that a reply without a value field is dropped silently instead of
                    // showing the retry toast.
                    try {
                        Toast.makeText(adapter.activity, jsonObject.getString("value"), Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {
                    }
                }
            } catch (Exception ex) {
                Toast.makeText(adapter.activity, R.string.server_error_retry, Toast.LENGTH_SHORT).show();
            }
        }
    }
