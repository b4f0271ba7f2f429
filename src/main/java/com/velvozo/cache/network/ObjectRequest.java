/*
 * VolleyError subclass carrying any object, fixed at construction, in value.
 */
package com.velvozo.cache.network;

import com.android.volley.VolleyError;

public final class ObjectRequest extends VolleyError {
    public final Object value;

    public ObjectRequest(Object value) {
        this.value = value;
    }
}
