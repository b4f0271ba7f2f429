/*
 * Keeps the toolbar in step with whatever fragment sits in content_frame each time a() is called;
 * BaseToolbarActivity.onCreate registers it. It reads the count and the current fragment first. It
 * then either finishes the activity or updates the title, buttons and analytics screen name and
 * sets the navigation mode. When the dashboard is back at the root, it also delivers a deferred
 * upload-finished notice.
 */
package com.velvozo.app;

import android.support.v4.app.Fragment;

import com.velvozo.AnalyticsTrackers;
import com.velvozo.R;
import com.velvozo.app.fragments.DashboardFragment;
import com.velvozo.app.fragments.NewVelvozoListFragment;
import com.velvozo.model.UploadFinished;

final class BackStackChangeListener implements android.support.v4.app.aa {
    final BaseToolbarActivity activity;

    BackStackChangeListener(BaseToolbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        int currentBackStackCount = activity.b_().d();
        Fragment currentDisplayingfragment = activity.b_().a(R.id.content_frame);
        // Load back stack fragment title in app bar
        if (currentBackStackCount == 0
                && (currentDisplayingfragment instanceof DashboardFragment)
                && !currentDisplayingfragment.i()) {
            // With a count of 0 and a DashboardFragment for which i() returns false, the activity
            // closes and no toolbar update is made.
            activity.finish();
        } else {
            if (currentDisplayingfragment instanceof NewVelvozoListFragment) {
                activity.toolbar.setTitle(((NewVelvozoListFragment) currentDisplayingfragment).getTitleText());
                activity.toolbar.updateButtons(((NewVelvozoListFragment) currentDisplayingfragment).getStateCode());
                AnalyticsTrackers.getInstance().trackScreen(
                        ((NewVelvozoListFragment) currentDisplayingfragment).getTitleText());
            }

            if (currentBackStackCount == 0) {
                // Mode 0 makes BaseToolbarActivity.onActionClick toggle the drawer, while mode 1
                // below makes the same button act as back.
                activity.toolbar.setNavigationMode(0);//set default home nav drawer
                if (currentDisplayingfragment instanceof DashboardFragment) {
                    // The flag is cleared before the call, so the dashboard gets the notice once.
                    // While the activity is finishing the flag stays set and nothing is delivered.
                    if (!activity.isFinishing() && activity.uploadFinishedPending) {
                        activity.uploadFinishedPending = false;
                        ((DashboardFragment) currentDisplayingfragment).onUploadFinished((UploadFinished) null);
                    }
                }
            } else {
                activity.toolbar.setNavigationMode(1);
            }
        }


    }
}
