// Stands in for the support library's RecyclerView.OnScrollListener under its shortened (flattened) name ei.
package android.support.v7.widget;

public abstract class ei extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {
    /**
     * Only the scroll-state callback is passed on; onScrolled keeps the empty AndroidX default,
     * and the cast throws for a list that is not the android.support.v7.widget subtype.
     */
    @Override public void onScrollStateChanged(androidx.recyclerview.widget.RecyclerView recyclerView, int newState) {
        a((RecyclerView) recyclerView, newState);
    }

    /** onScrollStateChanged. */
    public void a(RecyclerView recyclerView, int newState) {
    }
}
