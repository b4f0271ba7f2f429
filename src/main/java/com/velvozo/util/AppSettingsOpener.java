/*
 * A dialog action handler that opens the system app-details settings page for the downloads
 * provider package. If no activity can show that page, it opens the general application settings
 * list instead.
 */
package com.velvozo.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class AppSettingsOpener implements com.afollestad.materialdialogs.v {
    final Context context;

    public AppSettingsOpener(Context context) {
        this.context = context;
    }

    /**
     * The dialog and action arguments are not read, so every action that reaches this handler
     * opens the same screen.
     */
    @Override public final void a(com.afollestad.materialdialogs.h dialog,
                                  com.afollestad.materialdialogs.c_2 action) {
        openAppSettings(context);
    }

    private static void openAppSettings(Context context) {
        try {
            final Intent i = new Intent();
            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Targets the downloads provider's details page, not this app's.
            i.setData(Uri.parse("package:com.android.providers.downloads"));
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // If this intent is also unhandled, its ActivityNotFoundException reaches the caller.
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            context.startActivity(intent);
        }
    }
}
