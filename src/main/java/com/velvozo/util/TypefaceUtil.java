/*
 * Applies the shared defaultTypeface with a given style to a TextView. The private helper walks
 * ViewGroups recursively and styles only the TextViews it reaches.
 */
package com.velvozo.util;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TypefaceUtil {
    /**
     * Must be assigned before applyTypeface for the intended font to be used.
     */
    public static Typeface defaultTypeface;

    private static void applyTypefaceRecursively(View view,
                                                 Typeface typeface,
                                                 int style) {
        // Containers are checked first, so their children are styled rather than the container
        // itself.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                applyTypefaceRecursively(((ViewGroup) view).getChildAt(i), typeface, style);
            }
        } else if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface, style);
        }
    }

    public static void applyTypeface(TextView item, int style) {
        applyTypefaceRecursively(item, defaultTypeface, style);
    }
}
