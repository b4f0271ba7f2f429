/*
 * Fetches a user's profile either from the network or from JSON stored in preferences under the
 * request URL, and delivers it through Volley listeners. The success listener is always called
 * without a null check, while the error listener may be null.
 */
package com.velvozo.model;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvozo.cache.network.CompletionCallback;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.GsonRequest;
import com.velvozo.util.Prefs;

public class ProfileInfo extends VelvozoApiModel {

    public static final String KEY_STORE_PROFILE_INFO = "key_store_profile_info";
    public Profile profile;

    public static void get(String userName, boolean isGuest, boolean force, final Response.Listener<ProfileInfo> listener, final Response.ErrorListener errorListener, CompletionCallback callback) {
        String url = RequestURI.get(RequestType.PROFILE_INFO, userName);


        // Goes to the network only for a signed-in user, and only when nothing is stored for this
        // URL or force is set. A guest always reads from preferences, so a guest with nothing
        // stored ends on the error path.
        if (!isGuest && (!Prefs.hasValue(url) || force)) {
            GsonRequest request = new GsonRequest<ProfileInfo>(url, ProfileInfo.class, new Response.Listener<ProfileInfo>() {
                @Override
                public void onResponse(ProfileInfo response) {
                    // Saves the public flag when the profile is the signed-in user's own;
                    // response.profile must be non-null here.
                    if (userName.equals(User.getCurrentUser().getUserName())) {
                        Prefs.putBoolean("pref_key_is_public", response.profile.isPublic());
                    }
                    listener.onResponse(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                }
            }, callback);

            // The request is queued and answered asynchronously, so get returns before either
            // listener fires.
            RequestManager.getInstance().addRequest(request);

        } else {
            // Gson returns null for a null string, so when Prefs yields its null default the
            // lookup falls through to the error branch.
            ProfileInfo temp = new Gson().fromJson(Prefs.getString(url, null), ProfileInfo.class);
            if (temp != null) {
                listener.onResponse(temp);
            } else {
                if (errorListener != null) {
                    errorListener.onErrorResponse(new VolleyError(new NullPointerException()));
                }
            }
        }
    }
}
