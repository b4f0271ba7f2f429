/*
 * Completion callback that closes the activity's progress dialog once a request finishes, printing
 * any exception instead of throwing it, so a null progressDialog does not crash the caller.
 */
package com.velvozo.app;

import com.velvozo.cache.network.CompletionCallback;

final class FindFriendDismissListener implements CompletionCallback {
    final FindFriendActivity activity;

    FindFriendDismissListener(FindFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRequestFinished() {
        try {
            activity.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
};
