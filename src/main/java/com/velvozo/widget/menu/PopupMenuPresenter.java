/*
 * A menu presenter backed by a platform PopupMenu that is anchored to the view given at
 * construction. Items, inflation and showing all go to that one popup.
 */
package com.velvozo.widget.menu;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

final class PopupMenuPresenter extends MenuPresenter {

    private PopupMenu popupMenu;

    public PopupMenuPresenter(Context context, View view) {
        super(context);
        popupMenu = new PopupMenu(context, view);
    }

    public Menu getMenu() {
        return popupMenu.getMenu();
    }


    public void inflate(int menuResId) {
        android.view.MenuInflater inflater = popupMenu.getMenuInflater();
        // This inflates into the popup's own menu, so repeated calls add to the items already
        // there.
        inflater.inflate(menuResId, popupMenu.getMenu());
    }


    public void setOnItemSelectedListener(MenuItemSelectListener listener) {
        // Each call wraps the listener in a new adapter and replaces the popup's previous
        // listener.
        PopupMenu.OnMenuItemClickListener menuItemClickListener = new PopupItemClickListener(this, listener);
        popupMenu.setOnMenuItemClickListener(menuItemClickListener);
    }


    public void show() {
        popupMenu.show();
    }
}
