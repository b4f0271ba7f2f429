// Stands in for the support library's ItemTouchHelper.SimpleCallback (shortened name m): swipe left or right, no drag.
package android.support.v7.widget.a;

import android.support.v7.widget.et;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public abstract class m extends ItemTouchHelper.SimpleCallback {
    public m() {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    /**
     * This is abstract in the library; here every move is refused.
     */
    @Override public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        a((et) holder);
    }

    @Override public boolean isLongPressDragEnabled() {
        return c();
    }

    /** onSwiped, the direction dropped. */
    public abstract void a(et holder);

    /** isLongPressDragEnabled(). */
    public boolean c() {
        return true;
    }
}
