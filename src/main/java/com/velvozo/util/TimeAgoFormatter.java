/*
 * Turns an age in seconds into a localized phrase. It picks the largest unit among minutes, hours,
 * days and weeks, with rounding offsets added before dividing. Anything under a minute, including
 * zero or negative ages, reads as now.
 */
package com.velvozo.util;

import android.content.res.Resources;

import com.velvozo.R;

public final class TimeAgoFormatter {
    public static CharSequence formatTimeAgo(Resources res,
                                             long secondsAgo) {
        if (secondsAgo <= 0L || secondsAgo / 60 <= 0) {
            return res.getString(R.string.now);
        }

        final long minutesAgo = secondsAgo / 60;

        if (minutesAgo < 60) {
            return res.getString(R.string.min_ago, minutesAgo);
        }

        final long hoursAgo = minutesAgo / 60;
        final long daysAgo;
        final long roundedDays;

        if (hoursAgo < 24) {
            int jitter = 15;
            // Adding 15 minutes rounds up from the 45-minute mark: 105 minutes gives 120 / 60 = 2
            // hours, while 104 gives 1.
            final long roundedMinutes = minutesAgo + jitter;
            return res.getString(R.string.hour_ago, roundedMinutes / 60);
        } else {
            daysAgo = hoursAgo / 24;
            if (daysAgo < 7) {
                // Adding 6 hours rounds up from 18 hours: 42 hours gives 48 / 24 = 2 days.
                long roundedHours = hoursAgo + 6;
                return res.getString(R.string.day_ago, roundedHours / 24);
            } else {
                // Adding one day makes 13 days read as 2 weeks, while 7 to 12 days read as 1 week.
                roundedDays = daysAgo + 1;
                return res.getString(R.string.week_ago, roundedDays / 7);
            }
        }
    }
}
