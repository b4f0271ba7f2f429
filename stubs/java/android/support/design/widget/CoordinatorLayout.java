// Stands in for the support library's CoordinatorLayout: its children get the stand-in layout params u.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {

    /**
     * Only the attribute constructors exist; the support CoordinatorLayout can also be built from
     * a Context alone.
     */
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public u generateLayoutParams(AttributeSet attrs) {
        return new u(super.generateLayoutParams(attrs));
    }

    @Override protected u generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams ? new u((LayoutParams) p) : new u(super.generateLayoutParams(p));
    }

    @Override protected u generateDefaultLayoutParams() {
        return new u(super.generateDefaultLayoutParams());
    }

    @Override protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof u && super.checkLayoutParams(p);
    }
}
