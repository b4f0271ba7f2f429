/*
 * applyStyle walks the view tree depth first, descending through ViewGroups and setting the font
 * on leaf TextViews. Every other method here ends in applyStyle.
 */
package com.velvozo.util;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Puts the app's font (TypefaceUtil.defaultTypeface) on every TextView under a view, keeping each
 * view's bold/italic style and skipping the views with the given ids.
 */
public final class ViewUtils {

    public static void applyStyle(View view, int... skipIds) {
        if (view == null) return;
        // A skipped id stops the walk at that view, so its whole subtree keeps its font.
        for (int id : skipIds) {
            if (view.getId() == id) return;
        }
        // ViewGroups are checked first. TextView subclasses such as Button and EditText are not
        // ViewGroups, so they get the font as leaves.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                applyStyle(((ViewGroup) view).getChildAt(i), skipIds);
            }
        } else if (view instanceof TextView) {
            // A view with no typeface gets NORMAL. Any other style is carried over, so BOLD_ITALIC
            // stays BOLD_ITALIC in the new font.
            Typeface old = ((TextView) view).getTypeface();
            ((TextView) view).setTypeface(TypefaceUtil.defaultTypeface, old == null ? Typeface.NORMAL : old.getStyle());
        }
    }

    public static void applyTypeface(View view, int... skipIds) {
        applyStyle(view, skipIds);
    }

    public static void applyStyleToViews(View... views) {
        for (View view : views) {
            applyStyle(view);
        }
    }

    /** The icon glyphs are drawn with the same font. */
    public static void applyIconStyle(View... views) {
        applyStyleToViews(views);
    }

    public static void applyStyleToDialog(Dialog dialog) {
        // The decor view covers the dialog's whole window, so its title views get the font too.
        applyStyle(dialog.getWindow().getDecorView());
    }
}
