/*
 * Settings row that displays its title and summary but does not react to taps.
 */
package com.velvozo.widget.materialpreference;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A row that only shows text (title and summary, such as the version) and cannot be picked.
 */
public class HeaderPreference extends android.support.v7.preference.Preference {

    public HeaderPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Not selectable, so tapping the row does nothing.
        setSelectable(false);
    }
}
