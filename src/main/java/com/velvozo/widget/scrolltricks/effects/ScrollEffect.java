package com.velvozo.widget.scrolltricks.effects;

import android.view.View;

/** What a header view does as the list under it scrolls. */
public interface ScrollEffect {
    /** scrollY: the list's scroll offset in pixels. */
    void apply(View view, int scrollY);
}
