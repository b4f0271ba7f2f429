/*
 * Returns this package's versionName, or an empty string if the package lookup throws.
 */
package com.velvozo.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed package's version, as the settings screen shows it.
 */
public final class AppInfo {

    public static String versionName(Context context) {
        try {
            // versionName is null when the manifest sets none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
