package com.google.a.a.a;

import android.app.Activity;

/** Plain stand-in for Google Analytics v2's EasyTracker: activity start/stop are not reported anywhere. */
public class n {
    private static final n instance = new n();

    /** getInstance */
    public static n a() {
        return instance;
    }

    /** activityStart */
    public void a(Activity activity) {
    }

    /** activityStop */
    public void b(Activity activity) {
    }
}
