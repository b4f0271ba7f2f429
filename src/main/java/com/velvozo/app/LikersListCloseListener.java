/*
 * Click listener that finishes LikersListActivity, closing the likers list when its view is
 * tapped.
 */
package com.velvozo.app;

import android.view.View;

final class LikersListCloseListener implements View.OnClickListener {
    final LikersListActivity activity;

    LikersListCloseListener(LikersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
