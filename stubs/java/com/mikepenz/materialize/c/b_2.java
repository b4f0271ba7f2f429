package com.mikepenz.materialize.c;

import android.content.Context;
import android.os.Build;

/** Stand-in for Materialize's UIUtils (shortened name). */
public final class b_2 {
    private b_2() {
    }

    /** getStatusBarHeight: the system's status bar height; without force, 0 where the bar can't be translucent (before KitKat) */
    public static int a(Context context, boolean force) {
        if (!force && Build.VERSION.SDK_INT < 19)
            return 0;
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
