/*
 * Receives a successful Volley reply for profile info, passes it to the drawer manager tagged
 * PROFILE_INFO, then caches its string form under the key.
 */
package com.velvozo.widget;

import com.android.volley.Response;
import com.velvozo.cache.CacheStore;
import com.velvozo.model.RequestType;

final class ProfileResponseHandler implements Response.Listener {

	final NavigationDrawerManager callback;
	final String key;

	ProfileResponseHandler(NavigationDrawerManager callback, String key) {
		this.callback = callback;
		this.key = key;
	}

    @Override
    public final void onResponse(Object response) {
    	callback.handleResponse(RequestType.PROFILE_INFO, response);
    	CacheStore.save(key, response.toString());
    }

}
