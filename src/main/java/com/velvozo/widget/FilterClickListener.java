/*
 * A listener for one filter icon, given the container, the strip and the icon's position in the
 * strip.
 */
package com.velvozo.widget;

import android.view.View;
import android.widget.LinearLayout;

import com.velvozo.R;

/**
 * A tap on a filter icon marks it alone as chosen and tells the strip's listener its index.
 */
final class FilterClickListener implements View.OnClickListener {
    final ImageFilterContainer container;
    final LinearLayout strip;
    final int index;

    FilterClickListener(ImageFilterContainer container, LinearLayout strip, int index) {
        this.container = container;
        this.strip = strip;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // Every child of the strip gets a background, so the strip must hold only the filter
        // icons, in filter order, with child i as filter i.
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setBackgroundResource(i == index
                    ? R.drawable.filter_button_selected_bg : R.drawable.filter_button_unselected_bg);
        }
        // filterListener is read on each tap, so a listener set later is used. When none is set, a
        // tap only moves the highlight.
        if (container.filterListener != null) {
            container.filterListener.onFilterChosen(index);
        }
    }
}
