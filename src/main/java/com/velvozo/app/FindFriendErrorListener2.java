package com.velvozo.app;

final class FindFriendErrorListener2 implements com.a.a.y {
    final NewNewFindFriendActivity activity;

    FindFriendErrorListener2(NewNewFindFriendActivity activity) {
        this.activity = activity;
    }

    /**
     * Any request error shows the generic server error.
     */
    @Override
    public final void onErrorResponse(com.a.a.ae error) {
        activity.showServerError();
    }
}
