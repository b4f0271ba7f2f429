/*
 * Sends title, up-button, progress and upload-icon changes for a screen either to its toolbar,
 * when the screen is a BaseToolbarActivity, or to the window's support action bar. Each call
 * checks the screen's type anew; only the progress bar, once built, is kept between calls.
 */
package com.velvozo.widget.actionbar;

import android.support.v7.a.ae;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;

import com.velvozo.app.BaseToolbarActivity;

/**
 * The older screens' way to their bar: the window's action bar, or the running build's toolbar when
 * the screen is a BaseToolbarActivity. It sets the title and "up", and shows an indeterminate
 * progress at the bar's end.
 */
public class ActionBarHelper {

    private final ae activity;
    /**
     * Read by apply; setOption stores it and applies it at once.
     */
    public ActionBarOption option;
    private ProgressBar progress;
    public boolean actionsEnabled = true;

    public ActionBarHelper(ae activity) {
        this.activity = activity;
    }

    private VelvozoToolbar toolbar() {
        // Null for any other screen, which sends each call to getSupportActionBar, so that screen
        // must have an action bar.
        return activity instanceof BaseToolbarActivity ? ((BaseToolbarActivity) activity).toolbar : null;
    }

    public void setTitle(int resId) {
        if (toolbar() != null) {
            toolbar().setTitle(resId);
        } else {
            activity.getSupportActionBar().setTitle(resId);
        }
    }

    public void setOption(ActionBarOption option) {
        this.option = option;
        apply();
    }

    public void setDisplay(ActionBarOption option) {
        setOption(option);
    }

    public void apply() {
        // A null option counts as not up.
        boolean up = option == ActionBarOption.UP_HOME;
        if (toolbar() != null) {
            // On the toolbar, UP_HOME only switches navigation mode 1 on; any other option leaves
            // the toolbar as it is.
            if (up) toolbar().setNavigationMode(1);
        } else {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(up);
        }
    }

    public void setUp() {
        apply();
    }

    public void setLoading(boolean loading) {
        // The bar is built on the first call only; later calls just show or hide it, and GONE
        // takes no room in the bar.
        if (progress == null) {
            progress = new ProgressBar(activity);
            progress.setIndeterminate(true);
            if (toolbar() != null) {
                toolbar().addView(progress, new androidx.appcompat.widget.Toolbar.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
            } else {
                ActionBar bar = activity.getSupportActionBar();
                bar.setCustomView(progress, new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
                // The action bar shows its custom view only once this display option is on.
                bar.setDisplayShowCustomEnabled(true);
            }
        }
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public void setProgressVisible(boolean visible) {
        setLoading(visible);
    }

    /**
     * Only the toolbar has an upload icon; the window's action bar has none.
     */
    public void setUploading(boolean uploading) {
        if (toolbar() != null) {
            toolbar().mUploadButton.setVisibility(uploading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The screen's menu items follow this flag when the menu is next prepared.
     */
    public void setActionsEnabled(boolean enabled) {
        actionsEnabled = enabled;
        // Invalidating the menu makes the framework prepare it again, which is when the screen
        // reads the new flag.
        activity.invalidateOptionsMenu();
    }
}
