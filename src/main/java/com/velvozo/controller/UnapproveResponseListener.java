/*
 * Handles the text reply to an unapprove request from a profile list, reading it under
 * profilefollowunapprove. On success, it posts an UpdateProfileEvent to the bus, removes the
 * profile captured at construction from items and toasts the message. Other types toast only the
 * message, and parse failures toast a retry notice.
 */
package com.velvozo.controller;

import android.widget.Toast;

import com.android.volley.Response;
import com.velvozo.R;
import com.velvozo.model.Profile;
import com.velvozo.model.UpdateProfileEvent;
import com.velvozo.util.BusProvider;

import org.json.JSONException;
import org.json.JSONObject;

final class UnapproveResponseListener implements Response.Listener {

        final ProfileListAdapter adapter;
        final int position;
        final Profile profile;

        UnapproveResponseListener(final ProfileListAdapter adapter, final int position) {
            this.adapter = adapter;
            this.position = position;
            // Captured now so that removal targets this profile even if the list has shifted
            // before the reply arrives.
            this.profile = adapter.items.get(position);
        }

        @Override
        public final void onResponse(final Object o) {
            final String jsonString = (String)o;
            try {
                final JSONObject jsonObject = new JSONObject(jsonString).getJSONObject("profilefollowunapprove");
                if (jsonObject.getString("type").equalsIgnoreCase("success")) {
                    // The event is posted before the row is removed; unlike the approve path, no
                    // pending count is changed.
                    BusProvider.getBus().c(new UpdateProfileEvent());
                    adapter.items.remove(profile);
                    try {
                        adapter.a.b();
                        Toast.makeText(adapter.activity, jsonObject.getString("value"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException ex) {

                    }
                } else {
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
