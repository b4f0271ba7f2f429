// Stands in for the support library's GridLayoutManager under its shortened name cj (cells get the stand-in layout params cl).
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class cj extends androidx.recyclerview.widget.GridLayoutManager implements ee {
    /** The three-column photo grid. */
    public cj() {
        super(null, 3);
    }

    /** The one-row horizontal strip. */
    public cj(byte unused) {
        super(null, 1, HORIZONTAL, false);
    }

    @Override public void a(String message) {
        assertNotInLayoutOrScroll(message);
    }

    @Override public androidx.recyclerview.widget.RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return getOrientation() == HORIZONTAL
                ? new cl(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : new cl(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override public androidx.recyclerview.widget.RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new cl(c, attrs);
    }

    @Override public androidx.recyclerview.widget.RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof ViewGroup.MarginLayoutParams ? new cl((ViewGroup.MarginLayoutParams) lp) : new cl(lp);
    }

    /**
     * This is stricter than the library, which accepts any GridLayoutManager.LayoutParams; here
     * only cl passes, so plain grid params are regenerated as cl.
     */
    @Override public boolean checkLayoutParams(androidx.recyclerview.widget.RecyclerView.LayoutParams lp) {
        return lp instanceof cl;
    }
}
