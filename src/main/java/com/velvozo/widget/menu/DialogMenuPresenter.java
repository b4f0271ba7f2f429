/*
 * A menu presenter for older platforms that keeps its items in a SimpleMenu and shows them as an
 * AlertDialog list. DialogItemClickListener turns a tapped row back into its item.
 */
package com.velvozo.widget.menu;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

final class DialogMenuPresenter extends MenuPresenter {

    private SimpleMenu menu;
    private AlertDialog.Builder dialogBuilder;
    private AlertDialog dialog;
    /**
     * Package-private so DialogItemClickListener can read it when a row is tapped.
     */
    MenuItemSelectListener listener;

    public DialogMenuPresenter(Context context) {
        super(context);
        menu = new SimpleMenu(context);
        dialogBuilder = new AlertDialog.Builder(context);
    }

    public Menu getMenu() {
        return menu;
    }

    public void inflate(int menuResId) {
        MenuInflater inflater = new MenuInflater(this.context);
        inflater.inflate(menuResId, menu);
    }

    public void setOnItemSelectedListener(MenuItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Only items that are both enabled and visible are listed. Titles and items are filled in
     * step, so row i maps to item i. Each call takes a snapshot of the items, and because the
     * builder is reused, setItems replaces the rows from any earlier call.
     */
    public void show() {
        List<MenuItem> items = menu.items;
        List<CharSequence> titles = new ArrayList<CharSequence>();
        List<MenuItem> nativeMenuItems = new ArrayList<MenuItem>();

        for (MenuItem item : items)
            if (item.isEnabled() && item.isVisible()) {
                titles.add(item.getTitle());
                nativeMenuItems.add(item);
            }

        CharSequence[] titlesA = new CharSequence[titles.size()];
        dialogBuilder.setItems(titles.toArray(titlesA), new DialogItemClickListener(this, nativeMenuItems));
        dialog = dialogBuilder.show();
        dialog.setCanceledOnTouchOutside(true);
    }

}
