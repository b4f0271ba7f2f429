// Stands in for the support library's ViewPager: AndroidX ViewPager plus the shortened members the app calls.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** addOnPageChangeListener. */
    public void a(dd listener) {
        addOnPageChangeListener(listener);
    }

    /** setCurrentItem(int, boolean). */
    public void a(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll);
    }

    /** The app's adapters are all stand-in pager adapters. */
    @Override public PagerAdapter getAdapter() {
        // Throws ClassCastException for an adapter not derived from this package's PagerAdapter,
        // while the library returns any adapter.
        return (PagerAdapter) super.getAdapter();
    }
}
