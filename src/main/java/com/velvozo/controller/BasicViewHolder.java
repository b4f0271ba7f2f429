package com.velvozo.controller;

import android.support.v7.widget.et;
import android.view.View;

/**
 * Wraps an item view, with no extra fields or binding of its own.
 */
final class BasicViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
    public BasicViewHolder(View itemView) {
        super(itemView);
    }
}
