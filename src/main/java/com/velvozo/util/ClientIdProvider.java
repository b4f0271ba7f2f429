/*
 * Returns the version code as a decimal string, or "0" when the package lookup fails.
 */
package com.velvozo.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The client id is the installed version code of the app.
 */
public final class ClientIdProvider {
    public static String getClientId(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }
}
