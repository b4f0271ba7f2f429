/*
 * Mutable paging and styling fields; index starts at -1, the others at 0.
 */
package com.velvozo.util;

public final class PageState {
    public int offset = 0,
            count = 0,
            index = -1;
    public int cornerRadius, normalColor, pressedColor;
}
