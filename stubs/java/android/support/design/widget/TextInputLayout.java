// Stands in for the support library's TextInputLayout: a vertical layout that holds its EditText as a direct child (the app reaches the layout as the EditText's parent, which the material one, nesting the EditText in an inner frame, would not be) and shows the error text below it.
package android.support.design.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    private TextView errorView;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setErrorEnabled(boolean enabled) {
        if (enabled == (errorView != null)) {
            return;
        }
        if (enabled) {
            errorView = new TextView(getContext());
            // The error color is fixed here, not taken from the theme's error appearance as in the
            // support TextInputLayout, and there is no floating hint label.
            errorView.setTextColor(0xFFD32F2F);
            errorView.setVisibility(GONE);
            addView(errorView);
        } else {
            removeView(errorView);
            errorView = null;
        }
    }

    public void setError(CharSequence error) {
        if (!TextUtils.isEmpty(error)) {
            setErrorEnabled(true);
        }
        if (errorView != null) {
            errorView.setText(error);
            errorView.setVisibility(TextUtils.isEmpty(error) ? GONE : VISIBLE);
        }
    }
}
