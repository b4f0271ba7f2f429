/*
 * Clickable span that draws its text in a given color with no underline; subclasses supply
 * onClick. The constructor always replaces the default color.
 */
package com.velvozo.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class ColoredClickableSpan extends ClickableSpan {
    /**Default color for links*/
    private int linkColor=0xFF0E84FC;

    public ColoredClickableSpan(int linkColor) {
        this.linkColor=linkColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Drawing is skipped entirely when no paint is given.
        if (ds != null) {
            ds.setColor(linkColor);
            //Remove underline
            ds.setUnderlineText(false);
        }
    }
}
