/*
 * Builds the title TextViews for the toolbar's text switcher. The switcher calls makeView for each
 * child it holds, and each call returns a new view with the same styling.
 */
package com.velvozo.widget.actionbar;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.velvozo.R;
import com.velvozo.util.TypefaceUtil;

public final class TitleViewFactory implements ViewSwitcher.ViewFactory {
    final VelvozoToolbar toolbar;

    public TitleViewFactory(VelvozoToolbar host) {
        this.toolbar = host;
    }

    @Override
    public final View makeView() {
        TextView myText = new TextView(toolbar.getContext());
        // Long titles stay on one line and are cut with an ellipsis; the text is aligned right and
        // centred vertically.
        myText.setEllipsize(TextUtils.TruncateAt.END);
        myText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        myText.setSingleLine(true);
        myText.setTextAppearance(toolbar.getContext(), R.style.TextAppearance_Widget_AppCompat_Toolbar_Title);
        // This runs after the text appearance is applied, since setTextAppearance may set its own
        // typeface.
        TypefaceUtil.applyTypeface(myText, Typeface.NORMAL);
        return myText;
    }
}
