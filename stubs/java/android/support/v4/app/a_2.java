// Stands in for the support library's ActivityCompat (shortened name a, renamed a_2 by the decompiler).
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class a_2 {
    /** requestPermissions. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** shouldShowRequestPermissionRationale. */
    public static boolean a(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /** checkSelfPermission. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** startActivity(Activity, Intent, null). */
    public static void a(Activity activity, Intent intent) {
        ActivityCompat.startActivity(activity, intent, null);
    }
}
