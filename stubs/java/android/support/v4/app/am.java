// Stands in for the support library's FragmentStatePagerAdapter (shortened name am; getItem = a(int), getCount = c(), getItemPosition = d()).
package android.support.v4.app;

public abstract class am extends android.support.v4.view.PagerAdapter {
    public am(z manager) {
        inner = new androidx.fragment.app.FragmentStatePagerAdapter(manager.real) {
            @Override public androidx.fragment.app.Fragment getItem(int position) {
                return a(position);
            }

            @Override public int getCount() {
                return c();
            }
        };
    }

    /** getItem(int). */
    public abstract Fragment a(int position);

    /** getItemPosition(Object), the unused object dropped. */
    public int d() {
        // Gets no item, so an override can't tell fragments apart; the support
        // getItemPosition(Object) receives the one being checked.
        return POSITION_UNCHANGED;
    }

    @Override public int getItemPosition(Object object) {
        return d();
    }
}
