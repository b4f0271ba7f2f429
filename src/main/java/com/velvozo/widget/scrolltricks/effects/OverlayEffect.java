/*
 * Scroll effect setting its view's alpha from the scroll offset.
 */
package com.velvozo.widget.scrolltricks.effects;

import android.view.View;

/** Fades the view in over the first height pixels of the scroll. */
public class OverlayEffect implements ScrollEffect {
    private final int height;

    public OverlayEffect(int height) {
        this.height = height;
    }

    @Override
    public void apply(View view, int scrollY) {
        // Height 200 and scroll 50 give alpha 0.25; from scroll 200 on it stays at 1.
        view.setAlpha(Math.min(1f, scrollY / (float) height));
    }
}
