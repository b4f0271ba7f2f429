package com.afollestad.materialdialogs;

import android.view.Gravity;

/** Stand-in for Material Dialogs' GravityEnum (shortened name). */
public enum f {
    START(Gravity.START), CENTER(Gravity.CENTER_HORIZONTAL), END(Gravity.END);

    final int gravity;

    f(int gravity) {
        this.gravity = gravity;
    }
}
