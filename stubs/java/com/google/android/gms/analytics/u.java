package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/** Plain stand-in for Play services' analytics Tracker: keeps its fields; sending does nothing. */
public class u {
    private final Map<String, String> fields = new HashMap<>();

    /** set */
    public void a(String key, String value) {
        fields.put(key, value);
    }

    /** send */
    public void a(Map<String, String> hit) {
    }
}
