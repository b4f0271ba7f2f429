/*
 * Adapts PopupMenu's click callback to MenuItemSelectListener for PopupMenuPresenter.
 */
package com.velvozo.widget.menu;

import android.view.MenuItem;
import android.widget.PopupMenu;

final class PopupItemClickListener implements PopupMenu.OnMenuItemClickListener {

    final PopupMenuPresenter presenter;
    final MenuItemSelectListener listener;

    PopupItemClickListener(PopupMenuPresenter presenter, MenuItemSelectListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return listener.onMenuItemSelected(menuItem);
    }
}
