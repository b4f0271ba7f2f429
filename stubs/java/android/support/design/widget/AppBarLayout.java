// Stands in for the support library's AppBarLayout: the material one plus the shortened member the app calls.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** addOnOffsetChangedListener. */
    public void a(h listener) {
        addOnOffsetChangedListener(listener);
    }
}
