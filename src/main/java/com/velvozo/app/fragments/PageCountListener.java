/*
 * Receives a tab index and its new count through onCountChanged.
 */
package com.velvozo.app.fragments;

public interface PageCountListener {
    void onCountChanged(int tabIndex, int count);
}
