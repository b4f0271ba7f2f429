// Stands in for the support library's SwipeRefreshLayout: AndroidX SwipeRefreshLayout plus the refreshing flag the app reads as field a.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {
    /** isRefreshing(). */
    public boolean a;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        // Field a is a plain field, so writing it directly does not change the spinner, unlike the
        // library's setRefreshing.
        a = refreshing;
    }

    @Override public void setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : () -> {
            a = true;
            listener.onRefresh();
        });
    }
}
