/*
 * Shows one tooltip image at a time in a popup under a view of the resumed activity, and records
 * in Prefs each tooltip that was shown or taken away, so callers can check hasShown before
 * offering it again. A single instance follows the resumed activity through lifecycle callbacks
 * and forgets it, closing any popup, when that activity pauses, so apply only ever looks for views
 * on the screen in front.
 */
package com.velvozo.widget;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.velvozo.app.VelvozoApp;
import com.velvozo.util.Prefs;

/**
 * One-time tooltips: a tooltip is a drawable shown below a view of the screen in front. Its key is
 * the drawable's id; which ones were ever shown is kept in Prefs.
 */
public class TooltipManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Rebuilt by getInstance whenever VelvozoApp.getInstance() returns a different application
     * from the one this instance holds.
     */
    private static TooltipManager instance;
    private final Application app;
    private Activity current;
    private PopupWindow popup;
    /**
     * Drawable of the last popup; it outlives the popup, so isShown also checks that the popup is
     * still showing.
     */
    private int shownKey;

    private TooltipManager(Application app) {
        this.app = app;
        app.registerActivityLifecycleCallbacks(this);
    }

    public static TooltipManager getInstance() {
        if (instance == null || instance.app != VelvozoApp.getInstance()) {
            instance = new TooltipManager(VelvozoApp.getInstance());
        }
        return instance;
    }

    private String prefKey(int drawableRes) {
        // Keyed by the drawable's entry name, not its numeric id: a drawable named tip_share gives
        // "tooltip_tip_share".
        return "tooltip_" + app.getResources().getResourceEntryName(drawableRes);
    }

    /** Whether this tooltip was ever shown. */
    public boolean hasShown(int drawableRes) {
        return Prefs.getBoolean(prefKey(drawableRes), false);
    }

    /** Whether this tooltip is on screen now. */
    public boolean isShown(int drawableRes) {
        return popup != null && popup.isShowing() && shownKey == drawableRes;
    }

    public void apply(int viewId, int drawableRes, TooltipMode mode) {
        if (mode == TooltipMode.HIDE) {
            // HIDE still marks the tooltip as shown, so a tooltip taken away before it ever
            // appeared counts as seen.
            if (isShown(drawableRes)) dismiss();
            Prefs.putBoolean(prefKey(drawableRes), true);
            return;
        }
        View anchor = current == null ? null : current.findViewById(viewId);
        // With no resumed activity, or no such view on it, nothing is shown and the tooltip is not
        // marked as shown.
        if (anchor == null) return;
        // Only one popup exists at a time, so a new tooltip closes the previous one; SHOW does not
        // consult hasShown itself.
        dismiss();
        ImageView image = new ImageView(current);
        image.setImageResource(drawableRes);
        popup = new PopupWindow(image, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
        shownKey = drawableRes;
        Prefs.putBoolean(prefKey(drawableRes), true);
    }

    public void dismiss() {
        if (popup != null) popup.dismiss();
        popup = null;
    }

    @Override public void onActivityResumed(Activity activity) { current = activity; }

    @Override public void onActivityPaused(Activity activity) {
        // Only a pause of the activity in front clears state; a pause of any other activity leaves
        // the popup alone.
        if (current == activity) { dismiss(); current = null; }
    }

    @Override public void onActivityCreated(Activity activity, Bundle state) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
