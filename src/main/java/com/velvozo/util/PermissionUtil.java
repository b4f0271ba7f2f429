package com.velvozo.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class PermissionUtil {

    /**
     * Below Android M this returns true without checking. On M and later, every permission must be
     * granted.
     */
    public static boolean hasPermissions(Activity context, String[] permissions) {
        boolean hasAllPermissions = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permissions.length; i++) {
                if (android.support.v4.app.a_2.a((Context) context, permissions[i])
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }

        return hasAllPermissions;
    }
}
