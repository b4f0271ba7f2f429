// Stands in for the support library's ViewCompat under the running build's shortened name bq.
package android.support.v4.view;

import android.view.View;

import androidx.core.view.ViewCompat;

public class bq {
    /** getOverScrollMode. */
    public static int a(View view) {
        return view.getOverScrollMode();
    }

    /** hasTransientState. */
    public static boolean c(View view) {
        return ViewCompat.hasTransientState(view);
    }

    /** getTransitionName. */
    public static String v(View view) {
        return ViewCompat.getTransitionName(view);
    }
}
