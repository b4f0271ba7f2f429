// Stands in for the support library's ItemTouchHelper.Callback (shortened name g): its clearView for a holder.
package android.support.v7.widget.a;

import android.support.v7.widget.et;

import androidx.recyclerview.widget.ItemTouchHelper;

public class g {
    /** clearView(holder). */
    public static void c(et holder) {
        ItemTouchHelper.Callback.getDefaultUIUtil().clearView(holder.itemView);
    }
}
