// Stands in for the support library's ViewPager.OnPageChangeListener (shortened name dd; the pixel offset dropped).
package android.support.v4.view;

public interface dd extends androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    /** onPageScrolled(position, offset). */
    void a(int position, float positionOffset);

    /** onPageSelected. */
    void b(int position);

    /** onPageScrollStateChanged. */
    void a(int state);

    @Override default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The pixel offset is dropped, so only the position and the fraction reach a().
        a(position, positionOffset);
    }

    @Override default void onPageSelected(int position) {
        b(position);
    }

    @Override default void onPageScrollStateChanged(int state) {
        a(state);
    }
}
