// Stands in for the support library's LinearLayoutManager (its constructors without the unused context).
package android.support.v7.widget;

public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager implements ee {
    public LinearLayoutManager() {
        super(null, VERTICAL, false);
    }

    public LinearLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    @Override public void a(String message) {
        assertNotInLayoutOrScroll(message);
    }
}
