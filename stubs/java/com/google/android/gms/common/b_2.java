package com.google.android.gms.common;

import android.content.Context;

/** Plain stand-in for Play services' GoogleApiAvailability: always answers 0 (SUCCESS, available). */
public class b_2 {
    private static final b_2 instance = new b_2();

    /** getInstance */
    public static b_2 a() {
        return instance;
    }

    /** isGooglePlayServicesAvailable */
    public int a(Context context) {
        return 0;
    }
}
