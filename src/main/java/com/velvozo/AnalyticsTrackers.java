/*
 * Keeps one process-wide holder that creates a tracker object of type u for each AnalyticsTarget
 * on first use and caches it. initialize must be called exactly once before getInstance. A second
 * initialize, or a getInstance before initialize, throws IllegalStateException. trackScreen gets
 * the APP tracker through getTracker, which builds it from the stored application context on first
 * use and reuses it after that.
 */
package com.velvozo;

import android.content.Context;

import com.google.android.gms.analytics.l;
import com.google.android.gms.analytics.r;
import com.google.android.gms.analytics.u;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsTrackers {
    private static AnalyticsTrackers instance;
    private final Map<AnalyticsTarget, u> trackers = new HashMap<>();
    private final Context appContext;


    public static synchronized void initialize(Context context) {
        if (instance != null)
            throw new IllegalStateException("Extra call to initialize analytics trackers");
        instance = new AnalyticsTrackers(context);
    }

    public static synchronized AnalyticsTrackers getInstance() {
        if (instance == null)
            throw new IllegalStateException("Call initialize() before getInstance()");
        return instance;
    }

    public final void trackScreen(String screenName) {
        u tracker2 = getTracker(AnalyticsTarget.APP);
        // Sets the "&cd" key to the screen name, then passes the result of a new r's a() to the
        // same tracker.
        tracker2.a("&cd", screenName);
        tracker2.a(new r().a());
    }

    private AnalyticsTrackers(Context context) {
        // Only the application context is kept, so the singleton does not hold on to whichever
        // activity called initialize.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Synchronized because the HashMap is not thread-safe, and two concurrent first calls could
     * otherwise each build a tracker.
     */
    private synchronized u getTracker(
            AnalyticsTarget target) {
        if (!trackers.containsKey(target)) {
            u tracker2;
            switch (target) {
                case APP:
                    l analytics = l.a(this.appContext);
                    tracker2 = analytics.b();
                    break;

                // Cannot be reached while APP is the only constant, but it keeps tracker2
                // definitely assigned for the compiler.
                default:
                    throw new IllegalArgumentException(
                            "Unhandled analytics target " + target);

            }

            trackers.put(target, tracker2);
        }

        return trackers.get(target);
    }

}
