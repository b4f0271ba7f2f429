// Stands in for the support library's AppBarLayout.OnOffsetChangedListener (shortened name h).
package android.support.design.widget;

public interface h extends com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener {
    /** onOffsetChanged. */
    void a(AppBarLayout appBarLayout, int verticalOffset);

    @Override default void onOffsetChanged(com.google.android.material.appbar.AppBarLayout appBarLayout, int verticalOffset) {
        a((AppBarLayout) appBarLayout, verticalOffset);
    }
}
