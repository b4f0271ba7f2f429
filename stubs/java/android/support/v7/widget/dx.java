// Stands in for the support library's RecyclerView.AdapterDataObserver under its shortened (flattened) name dx.
package android.support.v7.widget;

public abstract class dx extends androidx.recyclerview.widget.RecyclerView.AdapterDataObserver {
    @Override public void onChanged() {
        a();
    }

    @Override public void onItemRangeChanged(int start, int count) {
        a(start, count);
    }

    @Override public void onItemRangeChanged(int start, int count, Object payload) {
        a(start, count);
    }

    @Override public void onItemRangeInserted(int start, int count) {
        c(start, count);
    }

    @Override public void onItemRangeRemoved(int start, int count) {
        d(start, count);
    }

    /**
     * The item count is dropped. The adapter's notifyItemMoved always reports a count of one, so
     * b(from, to) loses nothing.
     */
    @Override public void onItemRangeMoved(int from, int to, int count) {
        e(from, to);
    }

    /** onChanged. */
    public void a() {
    }

    /** onItemRangeChanged. */
    public void a(int start, int count) {
    }

    /** onItemRangeInserted. */
    public void c(int start, int count) {
    }

    /** onItemRangeRemoved. */
    public void d(int start, int count) {
    }

    /** onItemRangeMoved (one item). */
    public void e(int from, int to) {
    }
}
