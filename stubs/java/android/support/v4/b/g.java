// Stands in for the support library's ContextCompat under the running build's shortened name g (android.support.v4.content = v4.b).
package android.support.v4.b;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class g {
    /** checkSelfPermission. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** getColor. */
    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
