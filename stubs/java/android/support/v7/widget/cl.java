// Stands in for the support library's GridLayoutManager.LayoutParams under its shortened (flattened) name cl.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class cl extends androidx.recyclerview.widget.GridLayoutManager.LayoutParams {
    public cl(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public cl(int width, int height) {
        super(width, height);
    }

    public cl(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public cl(ViewGroup.LayoutParams source) {
        super(source);
    }
}
