/*
 * A single callback with the position of the chosen filter strip icon.
 */
package com.velvozo.adapter.listener;

/**
 * Told which icon of the filter strip was chosen (0 is "no filter").
 */
public interface FilterSelectListener {
    void onFilterChosen(int position);
}
