package com.velvozo.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class PermissionUtil {

    /**
     * Below Android M this returns true without checking. On M and later, an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static boolean hasPermissions(Activity context, String[] permissions) {
        boolean hasAllPermissions = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i <= 0; i++) {
                // only the first permission is checked
                if (android.support.v4.app.a_2.a((Context) context, permissions[0])
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }

        return hasAllPermissions;
    }
}
