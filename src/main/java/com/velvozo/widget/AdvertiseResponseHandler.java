/*
 * Receives a successful Volley reply for an advertise request, passes the raw object to the drawer
 * manager tagged ADVERTISE, then caches its string form under the given key.
 */
package com.velvozo.widget;

import com.android.volley.Response;
import com.velvozo.cache.CacheStore;
import com.velvozo.model.RequestType;

final class AdvertiseResponseHandler implements Response.Listener {

	final NavigationDrawerManager callback;
	final String key;

	AdvertiseResponseHandler(NavigationDrawerManager callback, String cacheKey) {
		this.callback = callback;
		this.key = cacheKey;
	}

    @Override
    public final void onResponse(Object o) {
    	callback.handleResponse(RequestType.ADVERTISE, o);
    	CacheStore.save(key, o.toString());
    }

}
