/*
 * Adds one to a stored push counter and broadcasts the push text to any receiver of the display
 * action.
 */
package com.velvozo.gcm;

import android.content.Context;
import android.content.Intent;

import com.velvozo.util.Prefs;

/**
 * Counts a new push on the toolbar's notification badge and tells an open home screen its text.
 */
final class NotificationBadge {

    static void updateBadge(Context context, String text) {
        // Reads, then writes: a missing count reads as 0, so the first push stores 1.
        Prefs.putInt("notification_count", Prefs.getInt("notification_count") + 1);
        Intent intent = new Intent("com.velvozo.DISPLAY_MESSAGE");
        intent.putExtra("message", text);
        context.sendBroadcast(intent);
    }
}
