/*
 * The common interface of the two menu presenters. Callers inflate a menu resource, set a
 * selection listener and then call show.
 */
package com.velvozo.widget.menu;

import android.content.Context;
import android.os.Build;
import android.view.Menu;
import android.view.View;

public abstract class MenuPresenter {

    Context context;

    protected MenuPresenter(Context context) {
        this.context = context;
    }

    public abstract Menu getMenu();

    public abstract void inflate(int menuResId);

    public abstract void setOnItemSelectedListener(MenuItemSelectListener listener);

    public abstract void show();

    /**
     * API 11 (Honeycomb) and later get a PopupMenu anchored to view. Older versions ignore view
     * and use the dialog list.
     */
    public static MenuPresenter create(Context context, View view) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? new PopupMenuPresenter(context, view) : new DialogMenuPresenter(context);
    }

}
