/*
 * Base activity that creates one ActionBarHelper on demand, sends the home "Up" item through
 * closeScreen, and enables or disables every menu item from the helper's actionsEnabled flag.
 * closeScreen and leaveScreen are separate hooks: a subclass that overrides closeScreen can still
 * call leaveScreen to finish. onSessionExpired hands the activity to User.reLogin.
 */
package com.velvozo.app;

import android.view.Menu;
import android.view.MenuItem;

import com.velvozo.model.User;
import com.velvozo.widget.actionbar.ActionBarHelper;

/**
 * Base of the older build's screens that show the window's own action bar (their manifest theme
 * gives them one). "Up" runs closeScreen, which by default leaves the screen.
 */
public abstract class ToolbarActivity extends android.support.v7.a.ae {

    private ActionBarHelper actionBarHelper;

    public ActionBarHelper getActionBarHelper() {
        // Built on the first request and reused afterwards, so getToolbar and onPrepareOptionsMenu
        // work with one instance.
        if (actionBarHelper == null) {
            actionBarHelper = new ActionBarHelper(this);
        }
        return actionBarHelper;
    }

    public ActionBarHelper getToolbar() {
        return getActionBarHelper();
    }

    /**
     * The base shows no progress of its own.
     */
    public void onProgressChanged(int progress) {
    }

    public void closeScreen() {
        leaveScreen();
    }

    public void leaveScreen() {
        finish();
    }

    public void onSessionExpired() {
        User.reLogin(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closeScreen();
            // Returning true marks the item as handled, so the superclass never sees it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            // Read each time the menu is prepared, so a change to actionsEnabled shows only after
            // the menu is prepared again.
            menu.getItem(i).setEnabled(getActionBarHelper().actionsEnabled);
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
