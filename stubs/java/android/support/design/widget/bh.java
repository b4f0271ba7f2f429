// Stands in for the support library's Snackbar.Callback (shortened name bh; onDismissed = a(Snackbar, int)).
package android.support.design.widget;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class bh extends BaseTransientBottomBar.BaseCallback<Snackbar> {
    @Override public void onDismissed(Snackbar snackbar, int event) {
        a(snackbar, event);
    }

    /** onDismissed. */
    public void a(Snackbar snackbar, int event) {
    }
}
