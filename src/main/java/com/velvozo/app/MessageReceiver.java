/*
 * On each broadcast, refreshes the toolbar's badge counts, then shows the intent's message extra
 * as a long toast if it has one. The badges refresh even when the broadcast has no message.
 */
package com.velvozo.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Takes a push's DISPLAY_MESSAGE on the home screen: new badge counts and the message text.
 */
final class MessageReceiver extends BroadcastReceiver {

    final MainActivity activity;

    MessageReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.toolbar.updateBadgeCounts();
        String message = intent.getStringExtra("message");
        if (message != null) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }
}
