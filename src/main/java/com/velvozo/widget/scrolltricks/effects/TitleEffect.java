/*
 * Scroll effect that shrinks a title view and hands its text to a toolbar switcher once it is
 * fully collapsed.
 */
package com.velvozo.widget.scrolltricks.effects;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

/**
 * Shrinks the title over the first 56dp of the scroll; past that the toolbar's switcher shows
 * the title, and it clears again when the list comes back.
 */
public class TitleEffect implements ScrollEffect {
    private final float distance;
    private final TextSwitcher switcher;
    private boolean handedOver;

    public TitleEffect(Resources resources, TextSwitcher switcher) {
        distance = 56 * resources.getDisplayMetrics().density;
        this.switcher = switcher;
    }

    @Override
    public void apply(View view, int scrollY) {
        float collapsed = Math.min(1f, scrollY / distance);
        // Scale runs from 1 down to 2/3: at density 2 the distance is 112px, so scroll 56 gives
        // collapsed 0.5 and scale about 0.83.
        view.setScaleX(1f - collapsed / 3);
        view.setScaleY(1f - collapsed / 3);
        // The switcher changes text only when the collapsed state flips, not on every scroll step.
        if ((collapsed == 1f) != handedOver) {
            handedOver = collapsed == 1f;
            // The view given to this effect must be a TextView for the hand-over to work.
            switcher.setText(handedOver ? ((TextView) view).getText() : "");
        }
    }
}
