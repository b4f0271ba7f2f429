package com.velvozo.app;

/**
 * Passes every request error to the activity's showError unchanged.
 */
final class FindFriendErrorListener implements com.a.a.y {
    final FindFriendActivity activity;

    FindFriendErrorListener(FindFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.a.a.ae volleyError) {
        activity.showError(volleyError);

    }
};
