// Stands in for the support library's ItemTouchHelper.ItemTouchHelperGestureListener (shortened name j; the AndroidX helper runs its own).
package android.support.v7.widget.a;

import android.view.GestureDetector;

public class j extends GestureDetector.SimpleOnGestureListener {
    /**
     * Both arguments are ignored and no gesture is handled, unlike the library's listener, which
     * starts a drag on a long press.
     */
    public j(a_2 helper, byte unused) {
    }
}
