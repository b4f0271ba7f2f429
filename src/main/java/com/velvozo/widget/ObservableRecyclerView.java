/*
 * A subclass of the library's ObservableRecyclerView that widens onScrollChanged to public and
 * declares a saved-state class.
 */
package com.velvozo.widget;

import android.content.Context;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scroll-observing list of the photo details screen: the library list, with onScrollChanged
 * open to the adapter that nudges the scroll callbacks after a relayout.
 */
public class ObservableRecyclerView extends com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView {

    public ObservableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This override only widens access; the library's own code runs unchanged.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Restores only the base state from the Parcel and adds no fields of its own.
     */
    static class SavedState extends View.BaseSavedState {
        SavedState(Parcel in) {
            super(in);
        }
    }
}
