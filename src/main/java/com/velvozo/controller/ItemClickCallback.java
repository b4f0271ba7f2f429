package com.velvozo.controller;

import android.view.View;

/**
 * Receives a click on a view.
 */
public interface ItemClickCallback {
    void onViewClick(View view);
}
