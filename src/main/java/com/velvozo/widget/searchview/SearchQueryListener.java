/*
 * Receives each submitted query; its return value decides whether the search view stays open.
 */
package com.velvozo.widget.searchview;

/**
 * Gets the submitted query; returning false closes the search view.
 */
public interface SearchQueryListener {
    boolean onQuerySubmit(String query);
}
