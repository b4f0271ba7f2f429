/*
 * Handles a tap in the fallback list dialog by mapping the tapped position back to the menu item
 * shown in that row.
 */
package com.velvozo.widget.menu;

import android.content.DialogInterface;

import java.util.List;

final class DialogItemClickListener implements DialogInterface.OnClickListener {

    final DialogMenuPresenter presenter;
    final List items;

    DialogItemClickListener(DialogMenuPresenter presenter, List items) {
        this.presenter = presenter;
        this.items = items;
    }

    /**
     * The presenter's listener is read at click time, so a listener set after show still takes
     * precedence. If neither listener is set, the tap does nothing.
     */
    public final void onClick(DialogInterface dialog, int which) {
        // which indexes the filtered list built in show(), so it matches the dialog rows and not
        // the menu's full item list.
        SimpleMenuItem item = (SimpleMenuItem) items.get(which);
        // Without a presenter listener, fall back to the item's own click listener
        if (presenter.listener == null && item.clickListener != null) {
            item.clickListener.onMenuItemClick(item);
        } else if (presenter.listener != null) {
            presenter.listener.onMenuItemSelected(item);
        }

    }
}
