package com.velvozo.cache.network;

import com.a.a.ae;

/**
 * Carries one value, possibly null, fixed at construction.
 */
public final class ObjectRequest extends ae {
    public final Object value;

    public ObjectRequest(Object value) {
        this.value = value;
    }
}
