/*
 * Scroll effect moving its view up by the scroll offset, capped at the view's top: with top 200px,
 * scroll 50 gives -50 and scroll 300 gives -200.
 */
package com.velvozo.widget.scrolltricks.effects;

import android.view.View;

/** Moves the view up with the list until it has moved its own top away. */
public class ContainerEffect implements ScrollEffect {
    @Override
    public void apply(View view, int scrollY) {
        view.setTranslationY(-Math.min(scrollY, view.getTop()));
    }
}
