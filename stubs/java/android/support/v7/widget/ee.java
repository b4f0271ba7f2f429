// Stands in for the support library's RecyclerView.LayoutManager under its shortened (flattened) name ee; implemented by the stand-in layout managers.
package android.support.v7.widget;

public interface ee {
    /** assertNotInLayoutOrScroll. */
    void a(String message);
}
