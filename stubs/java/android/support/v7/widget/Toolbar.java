// Stands in for the support library's Toolbar: AppCompat Toolbar plus the shortened member the app calls.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends androidx.appcompat.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** setContentInsetsAbsolute(0, 0). */
    public void e() {
        setContentInsetsAbsolute(0, 0);
    }
}
