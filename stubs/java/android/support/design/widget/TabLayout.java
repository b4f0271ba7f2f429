// Stands in for the support library's TabLayout: the material one plus the shortened member the app calls.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** getTabAt(int). */
    public TabShim a(int index) {
        Tab tab = getTabAt(index);
        return tab == null ? null : new TabShim(tab);
    }

    /** TabLayout.Tab under its shortened members: a(View) = setCustomView, e = the custom view. */
    public static final class TabShim {
        private final Tab real;
        public View e;

        TabShim(Tab real) {
            this.real = real;
            // e is a copy made at wrap time and updated only by a(View); Tab.getCustomView()
            // always reads the tab's current view.
            e = real.getCustomView();
        }

        public TabShim a(View view) {
            real.setCustomView(view);
            e = view;
            return this;
        }
    }
}
