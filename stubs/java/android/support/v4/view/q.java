// Stands in for the support library's GestureDetectorCompat (shortened name q; wraps the final AndroidX class).
package android.support.v4.view;

import android.content.Context;
import android.view.GestureDetector;

import androidx.core.view.GestureDetectorCompat;

public class q {
    private final GestureDetectorCompat real;

    public q(Context context, GestureDetector.OnGestureListener listener) {
        // Only builds the detector, with nothing to pass touch events to it, unlike the library
        // class's onTouchEvent.
        real = new GestureDetectorCompat(context, listener);
    }
}
