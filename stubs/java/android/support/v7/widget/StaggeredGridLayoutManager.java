// Stands in for the support library's StaggeredGridLayoutManager (three vertical spans, as the app sizes its cells).
package android.support.v7.widget;

public class StaggeredGridLayoutManager extends androidx.recyclerview.widget.StaggeredGridLayoutManager implements ee {
    /**
     * The library class has no constructor without arguments; it needs a span count and an
     * orientation passed in.
     */
    public StaggeredGridLayoutManager() {
        super(3, VERTICAL);
    }

    @Override public void a(String message) {
        assertNotInLayoutOrScroll(message);
    }
}
