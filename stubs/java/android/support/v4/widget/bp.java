// Stands in for the support library's SwipeRefreshLayout.OnRefreshListener (shortened name bp).
package android.support.v4.widget;

public interface bp extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    /** onRefresh(). */
    void a();

    @Override default void onRefresh() {
        a();
    }
}
