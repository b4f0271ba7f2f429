// Stands in for the support library's AppCompatButton under its real name.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatButton extends androidx.appcompat.widget.AppCompatButton {

    public AppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
