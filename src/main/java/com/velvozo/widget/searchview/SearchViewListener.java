/*
 * Callbacks for the search view opening, closing and its up button.
 */
package com.velvozo.widget.searchview;

public interface SearchViewListener {
    void onSearchViewOpened();

    void onSearchViewClosed();

    void onSearchViewBackPressed();
}
