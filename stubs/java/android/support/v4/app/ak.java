// Stands in for the support library's FragmentPagerAdapter (shortened name ak; getItem = a(int), getCount = c()).
package android.support.v4.app;

public abstract class ak extends android.support.v4.view.PagerAdapter {
    public ak(z manager) {
        inner = new androidx.fragment.app.FragmentPagerAdapter(manager.real) {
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
}
