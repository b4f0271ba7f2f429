/*
 * Selection callback for both presenters; on the popup path its result is returned to PopupMenu.
 */
package com.velvozo.widget.menu;

import android.view.MenuItem;

public interface MenuItemSelectListener {

    public boolean onMenuItemSelected(MenuItem item);

}
