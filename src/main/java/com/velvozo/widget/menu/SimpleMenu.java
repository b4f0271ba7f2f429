/*
 * A minimal Menu for the dialog presenter, keeping its items in a plain ordered list that
 * DialogMenuPresenter reads directly and SimpleMenuItem.getOrder indexes into. Adding, finding,
 * removing and clearing items work. Groups, submenus, shortcuts, intents and close throw
 * UnsupportedOperationException, and the group ids passed to add are dropped.
 */
package com.velvozo.widget.menu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.ArrayList;
import java.util.List;

final class SimpleMenu implements Menu {
    Context context;
    /**
     * An item's position in this list is its order. The list is shared with SimpleMenuItem and
     * DialogMenuPresenter.
     */
    List<MenuItem> items = new ArrayList<MenuItem>();

    public SimpleMenu(Context context) {
        this.context = context;
    }

    /**
     * Appends with item id -1, so items added by title alone share that id, and findItem(-1)
     * returns the first of them.
     */
    public final MenuItem add(CharSequence title) {
        return add(-1, -1, items.size() + 1, title);
    }

    /**
     * The title is resolved once here, from the menu's context, and stored as text.
     */
    public final MenuItem add(int resId) {
        CharSequence title = context.getString(resId);
        return add(-1, -1, items.size() + 1, title);
    }

    public final MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        MenuItem menuItem = new SimpleMenuItem(this, itemId, title);
        // order is a 1-based position; 0 appends at the end
        if (order == 0) {
            order = items.size() + 1;
        }
        // order is not clamped. With two items, order 1 inserts at the front, 3 appends, and 4 or
        // a negative value makes ArrayList.add throw IndexOutOfBoundsException.
        items.add(order - 1, menuItem);
        return menuItem;
    }

    public final MenuItem add(int groupId, int itemId, int order, int titleRes) {
        CharSequence title = context.getString(titleRes);
        return add(groupId, itemId, order, title);
    }

    /**
     * Submenus are not supported, and every addSubMenu overload throws.
     */
    public final SubMenu addSubMenu(CharSequence charSequence) {
        throw new UnsupportedOperationException();
    }

    public final SubMenu addSubMenu(int resId) {
        throw new UnsupportedOperationException();
    }

    public final SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        throw new UnsupportedOperationException();
    }

    public final SubMenu addSubMenu(int groupCheckable, int itemId, int order, int titleRes) {
        throw new UnsupportedOperationException();
    }

    public final int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
        throw new UnsupportedOperationException();
    }

    /**
     * Removes the first item with this id. If nothing matches, findItem returns null and
     * ArrayList.remove(null) leaves the list unchanged.
     */
    public final void removeItem(int itemId) {
        MenuItem menuItem = findItem(itemId);
        items.remove(menuItem);
    }

    public final void removeGroup(int groupId) {
        throw new UnsupportedOperationException();
    }

    public final void clear() {
        items.clear();
    }

    public final void setGroupCheckable(int groupId, boolean checkable, boolean exclusive) {
        throw new UnsupportedOperationException();
    }

    public final void setGroupVisible(int groupId, boolean visible) {
        throw new UnsupportedOperationException();
    }

    public final void setGroupEnabled(int groupId, boolean enabled) {
        throw new UnsupportedOperationException();
    }

    /**
     * Only visibility is checked, not the enabled state, and an empty menu gives false.
     */
    public final boolean hasVisibleItems() {
        for (MenuItem item : items) {
            if (item.isVisible()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A linear search that returns the first match, or null if there is none.
     */
    public final MenuItem findItem(int id) {
        for (MenuItem item : items) {
            if (item.getItemId() == id)
                return item;
        }
        return null;
    }

    public final int size() {
        return items.size();
    }

    /**
     * index is 0-based, unlike the 1-based order that add takes, and an out-of-range index throws
     * IndexOutOfBoundsException.
     */
    public final MenuItem getItem(int index) {
        return items.get(index);
    }

    public final void close() {
        throw new UnsupportedOperationException();
    }

    public final boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        throw new UnsupportedOperationException();
    }

    public final boolean isShortcutKey(int keyCode, KeyEvent event) {
        throw new UnsupportedOperationException();
    }

    public final boolean performIdentifierAction(int id, int flags) {
        throw new UnsupportedOperationException();
    }

    public final void setQwertyMode(boolean isQwerty) {
        throw new UnsupportedOperationException();
    }

}
