/*
 * Gives drawer screens a shared frame on top of BaseToolbarActivity, and answers the
 * LoadStateListener and refresh callbacks with empty defaults. The one exception is
 * onSessionExpired, which sends the user to log in again. The first setContentView sets the base
 * layout; each later call adds a screen layout into R.id.container and, if that layout has
 * swipe_refresh_layout, builds the RefreshStateHelper. The home menu item and the toolbar Up in
 * UP_HOME mode both end in leaveScreen, and the menu key ends in onMenuToggle, so a screen changes
 * each by overriding one method.
 */
package com.velvozo.app;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.velvozo.R;
import com.velvozo.adapter.listener.LoadStateListener;
import com.velvozo.model.AdvertiseInfo;
import com.velvozo.model.DrawerItem;
import com.velvozo.model.User;
import com.velvozo.widget.RefreshStateHelper;
import com.velvozo.widget.TooltipManager;
import com.velvozo.widget.actionbar.ActionBarHelper;
import com.velvozo.widget.actionbar.ActionBarOption;

/**
 * Base of the older build's drawer screens. It keeps the running build's toolbar, search view and
 * drawer: the screen's own layout goes into the base layout's container, drawer clicks come back
 * as onNavigationItemClick, and the load states default to doing nothing.
 */
public abstract class BaseActivity extends BaseToolbarActivity implements LoadStateListener, RefreshStateHelper.RefreshListener {

    /**
     * Made on first use by getActionBarHelper, so the onCreate listener can read it whenever it
     * runs.
     */
    private ActionBarHelper actionBarHelper;
    /**
     * False until the first setContentView; it decides whether a layout is the base or a screen's.
     */
    private boolean baseLayoutSet;

    /**
     * Both names for the pull-to-refresh of the screen's layout (its swipe_refresh_layout), set
     * when the screen sets its layout.
     */
    protected RefreshStateHelper pullToRefresh, stateHelper;

    /**
     * The tooltips are made before the screen resumes, so they know it. The toolbar's Up is the
     * home item of a screen that set UP_HOME: it runs leaveScreen; else the toolbar acts as before.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TooltipManager.getInstance();
        super.onCreate(savedInstanceState);
        toolbar.setOnActionClickedListener(() -> {
            // Navigation mode 0 always goes to onActionClick, whatever the option.
            if (toolbar.getNavigationMode() != 0 && getActionBarHelper().option == ActionBarOption.UP_HOME) {
                leaveScreen();
            } else {
                onActionClick();
            }
        });
    }

    @Override
    public int getContainerId() {
        return R.id.content_frame;
    }

    @Override
    public boolean hasDrawer() {
        return true;
    }

    /**
     * The first layout (the base's) is the content; a screen's later layout is added to the base
     * layout's container, so the toolbar and the drawer stay.
     */
    @Override
    public void setContentView(int layoutResID) {
        if (!baseLayoutSet) {
            baseLayoutSet = true;
            super.setContentView(layoutResID);
            return;
        }
        // R.id.container must be in the base layout, so the base layout is set before any screen
        // layout.
        ViewGroup container = (ViewGroup) findViewById(R.id.container);
        View content = getLayoutInflater().inflate(layoutResID, container, false);
        container.addView(content);
        // Looked up in the whole window after the add, so it may belong to the new layout or an
        // earlier one. Without one, no helper is made and both fields keep their values.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        if (refreshLayout != null) {
            // Both fields point to one helper, and this activity is its refresh listener, so
            // onRefreshStarted receives the pulls.
            pullToRefresh = stateHelper = new RefreshStateHelper(refreshLayout, content, this);
            // The pull answers only over the shown retry view; else the fragment beneath gets the touches.
            refreshLayout.setOnChildScrollUpCallback((parent, child) -> !child.isShown());
        }
    }

    public ActionBarHelper getActionBarHelper() {
        if (actionBarHelper == null) {
            actionBarHelper = new ActionBarHelper(this);
        }
        return actionBarHelper;
    }

    /**
     * Returns the same single instance as getActionBarHelper.
     */
    public ActionBarHelper getActionBarState() {
        return getActionBarHelper();
    }

    /**
     * A drawer item comes back as a view with the item's id; an advertised item carries its
     * DrawerItem under the tag_id_drawer_item key.
     */
    @Override
    public void deliver(int requestType, Object data) {
        View item = new View(this);
        // The request type becomes the view id, so onNavigationItemClick can switch on it as on a
        // real drawer item's id.
        item.setId(requestType);
        if (data instanceof AdvertiseInfo.AdvertiseItem) {
            item.setTag(R.string.tag_id_drawer_item, new DrawerItem((AdvertiseInfo.AdvertiseItem) data));
        }
        onNavigationItemClick(item);
    }

    /**
     * Asks a guest to sign in; OK goes to the login.
     */
    public void showGuestPrompt(int messageResId) {
        // User.reLogin gets true here, while onSessionExpired calls it without that flag.
        new AlertDialog.Builder(this)
                .setMessage(messageResId)
                .setPositiveButton(R.string.ok, (dialog, which) -> User.reLogin(this, true))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * What "up" does; by default it leaves the screen.
     */
    public void leaveScreen() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item goes to leaveScreen, so a screen that overrides leaveScreen changes this
        // item and the toolbar Up alike.
        if (item.getItemId() == android.R.id.home) {
            leaveScreen();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The menu key's action; by default none.
     */
    public void onMenuToggle() {
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The key is acted on when released and always consumed, even when onMenuToggle does
        // nothing.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            onMenuToggle();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Does nothing here; screens with a refreshing list override it.
     */
    @Override
    public void onRefreshStarted(View view) {
    }

    @Override
    public void onSessionExpired() {
        // The only load state with a default action: an expired session always goes to login.
        User.reLogin(this);
    }

    @Override
    public void onProgressChanged(int progress) {
    }

    @Override
    public void onLoadFailed(String message) {
    }

    @Override
    public void onLoadStarted() {
    }

    @Override
    public void onLoadEmpty() {
    }

    @Override
    public void onLoadSuccess() {
    }

    @Override
    public void onEmpty() {
    }
}
