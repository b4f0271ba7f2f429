/*
 * A colored link span whose click calls the builder's listener. It reads the listener at click
 * time, so a listener set after build still fires.
 */
package com.velvozo.util;

import android.view.View;

final class LinkSpan extends ColoredClickableSpan {

    final TextLinkBuilder builder;

    LinkSpan(TextLinkBuilder builder, int linkColor) {
        super(linkColor);
        this.builder = builder;
    }

    @Override public final void onClick(View widget) {
        if (builder.listener != null) {
            builder.listener.onLinkClicked();
        }
    }
}
