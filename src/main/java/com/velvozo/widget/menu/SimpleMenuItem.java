/*
 * A MenuItem for SimpleMenu that holds a title, a condensed title, check and visibility flags,
 * shortcuts and a click listener, and reports its order from its position in the owning menu.
 * Icons are accepted and dropped, while groups, intents, submenus, action views and setShortcut
 * throw UnsupportedOperationException. Setters return this so calls can be chained.
 */
package com.velvozo.widget.menu;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class SimpleMenuItem implements MenuItem {
    /**
     * Package-private so DialogItemClickListener can call it when the presenter has no listener.
     */
    MenuItem.OnMenuItemClickListener clickListener;
    /**
     * The owning menu, whose item list gives this item's order and whose context resolves title
     * resources.
     */
    final SimpleMenu menu;
    private int itemId;
    private CharSequence title;
    private CharSequence condensedTitle;
    private boolean checkable;
    private boolean checked;
    /**
     * visible and enabled both start false, so DialogMenuPresenter.show skips a new item until
     * setVisible(true) and setEnabled(true) have been called.
     */
    private boolean visible;
    private boolean enabled;
    private char numericShortcut;
    private char alphabeticShortcut;

    /**
     * The item does not add itself to the menu; SimpleMenu.add inserts it.
     */
    public SimpleMenuItem(SimpleMenu menu, int itemId, CharSequence title) {
        this.menu = menu;
        this.itemId = itemId;
        this.title = title;
    }


    public final int getItemId() {
        return itemId;
    }

    public final int getGroupId() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the 0-based index in the menu's list, for example 0 for an item added with order 1,
     * and -1 once the item has been removed.
     */
    public final int getOrder() {
        return menu.items.indexOf(this);
    }

    public final MenuItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    /**
     * The resource is resolved at once through the menu's context, so the item keeps the text and
     * not the resource id.
     */
    public final MenuItem setTitle(int resId) {
        this.title = menu.context.getString(resId);
        return this;
    }

    public final CharSequence getTitle() {
        return this.title;
    }

    public final MenuItem setTitleCondensed(CharSequence title) {
        this.condensedTitle = title;
        return this;
    }

    public final CharSequence getTitleCondensed() {
        return condensedTitle;
    }

    /**
     * Icons are ignored, and getIcon always returns null.
     */
    public final MenuItem setIcon(Drawable icon) {
        return this;
    }

    public final MenuItem setIcon(int resId) {
        return this;
    }

    public final Drawable getIcon() {
        return null;
    }

    public final MenuItem setIntent(Intent intent) {
        throw new UnsupportedOperationException();
    }

    public final Intent getIntent() {
        throw new UnsupportedOperationException();
    }

    /**
     * The combined setter throws, but the separate numeric and alphabetic setters below store
     * their values.
     */
    public final MenuItem setShortcut(char numericChar, char alphaChar) {
        throw new UnsupportedOperationException();
    }

    public final MenuItem setNumericShortcut(char numericChar) {
        this.numericShortcut = numericChar;
        return this;
    }

    public final char getNumericShortcut() {
        return numericShortcut;
    }

    public final MenuItem setAlphabeticShortcut(char alphaChat) {
        this.alphabeticShortcut = alphaChat;
        return this;
    }

    public final char getAlphabeticShortcut() {
        return alphabeticShortcut;
    }

    public final MenuItem setCheckable(boolean checkable) {
        this.checkable = checkable;
        return this;
    }

    public final boolean isCheckable() {
        return checkable;
    }

    /**
     * checked is stored even when checkable is false, and nothing here links the two flags.
     */
    public final MenuItem setChecked(boolean isChecked) {
        this.checked = isChecked;
        return this;
    }

    public final boolean isChecked() {
        return checked;
    }

    public final MenuItem setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final MenuItem setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean hasSubMenu() {
        throw new UnsupportedOperationException();
    }

    public final SubMenu getSubMenu() {
        throw new UnsupportedOperationException();
    }

    /**
     * Replaces any earlier listener. Only the dialog path reads it, and only when the presenter
     * has no listener of its own.
     */
    public final MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener menuItemClickListener) {
        clickListener = menuItemClickListener;
        return this;
    }

    public final ContextMenu.ContextMenuInfo getMenuInfo() {
        throw new UnsupportedOperationException();
    }

    /**
     * Action-bar features are not supported, and these methods throw.
     */
    public final void setShowAsAction(int actionEnum) {
        throw new UnsupportedOperationException();
    }

    public final MenuItem setShowAsActionFlags(int actionEnum) {
        throw new UnsupportedOperationException();
    }

    public final MenuItem setActionView(View view) {
        throw new UnsupportedOperationException();
    }

    public final MenuItem setActionView(int resId) {
        throw new UnsupportedOperationException();
    }

    public final View getActionView() {
        throw new UnsupportedOperationException();
    }

    public final MenuItem setActionProvider(ActionProvider actionProvider) {
        throw new UnsupportedOperationException();
    }

    public final ActionProvider getActionProvider() {
        throw new UnsupportedOperationException();
    }

    public final boolean expandActionView() {
        throw new UnsupportedOperationException();
    }

    public final boolean collapseActionView() {
        throw new UnsupportedOperationException();
    }

    public final boolean isActionViewExpanded() {
        throw new UnsupportedOperationException();
    }

    public final MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener listener) {
        throw new UnsupportedOperationException();
    }


    /**
     * Returns the title as text, and an item whose title is null throws NullPointerException here.
     */
    public final String toString() {
        return title.toString();
    }


}
