/*
 * Completion callback that closes the activity's progress dialog when a request finishes. An
 * exception from dismiss, such as a null dialog, is printed and not rethrown.
 */
package com.velvozo.app;

import com.velvozo.cache.network.CompletionCallback;

final class ProgressDismissListener implements CompletionCallback {
    final NewNewFindFriendActivity activity;

    ProgressDismissListener(NewNewFindFriendActivity activity) {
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
}
