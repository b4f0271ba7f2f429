/*
 * Single callback fired when the built text link is clicked.
 */
package com.velvozo.util;

public interface OnLinkClickListener {
    void onLinkClicked();
}
