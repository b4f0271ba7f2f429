// Stands in for the support library's AppCompatTextView under its real name.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatTextView extends androidx.appcompat.widget.AppCompatTextView {

    public AppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
