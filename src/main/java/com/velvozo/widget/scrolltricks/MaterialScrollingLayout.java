/*
 * Frame layout that registers itself for an ObservableRecyclerView's scroll callbacks and, in a_,
 * runs every added ScrollEffect on its own view with the offset it is given. Effects run in the
 * order they were added.
 */
package com.velvozo.widget.scrolltricks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.velvozo.widget.scrolltricks.effects.ScrollEffect;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout whose header views follow the scroll of a list: each added effect is applied to its view
 * with the list's scroll offset.
 */
public class MaterialScrollingLayout extends FrameLayout implements com.github.ksoichiro.android.observablescrollview.c_2 {
    /**
     * Parallel to effects: the view at each index is the one the effect at the same index changes.
     */
    private final List<View> views = new ArrayList<>();
    private final List<ScrollEffect> effects = new ArrayList<>();

    public MaterialScrollingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addEffect(View view, ScrollEffect effect) {
        views.add(view);
        effects.add(effect);
    }

    /** Follows this list from now on, starting from its top. */
    public void setRecyclerViewHolder(ObservableRecyclerView recyclerView) {
        recyclerView.setScrollViewCallbacks(this);
        // Applies every effect at offset 0 right away, so the header views start in their
        // unscrolled state before any scroll.
        a_(0);
    }

    @Override
    public void a_(int scrollY) {
        for (int i = 0; i < effects.size(); i++) {
            effects.get(i).apply(views.get(i), scrollY);
        }
    }

    @Override
    public void i_() {
    }
}
