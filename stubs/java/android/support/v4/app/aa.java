// Stands in for the support library's FragmentManager.OnBackStackChangedListener (shortened name aa).
package android.support.v4.app;

public interface aa extends androidx.fragment.app.FragmentManager.OnBackStackChangedListener {
    /** onBackStackChanged(). */
    void a();

    @Override default void onBackStackChanged() {
        a();
    }
}
