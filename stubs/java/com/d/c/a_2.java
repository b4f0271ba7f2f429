package com.d.c;

import android.view.View;

/** Stand-in for NineOldAndroids' ViewHelper (shortened name). */
public final class a_2 {
    private a_2() {
    }

    /** setTranslationY */
    public static void a(View view, float translationY) {
        view.setTranslationY(translationY);
    }
}
