/*
 * Scroll effect that scales its view down linearly to zero as the list scrolls.
 */
package com.velvozo.widget.scrolltricks.effects;

import android.content.res.Resources;
import android.view.View;

/** Shrinks the view away over the first 56dp of the scroll. */
public class FabEffect implements ScrollEffect {
    private final float distance;

    public FabEffect(Resources resources) {
        distance = 56 * resources.getDisplayMetrics().density;
    }

    @Override
    public void apply(View view, int scrollY) {
        // At density 3 the distance is 168px: scroll 84 gives scale 0.5, and 168 or more gives 0.
        float scale = Math.max(0f, 1f - scrollY / distance);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
