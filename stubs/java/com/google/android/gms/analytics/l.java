package com.google.android.gms.analytics;

import android.content.Context;

/** Plain stand-in for Play services' GoogleAnalytics: hands out trackers that send nowhere. */
public class l {
    private static l instance;

    /** getInstance */
    public static synchronized l a(Context context) {
        if (instance == null) instance = new l();
        return instance;
    }

    /** newTracker (its configuration resource folded away) */
    public u b() {
        return new u();
    }
}
