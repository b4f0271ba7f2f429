package com.velvozo.controller;

import com.a.a.z;

final class FeedReportSuccessListener implements z {
    final FeedMenuListener menuListener;

    FeedReportSuccessListener(FeedMenuListener menuListener) {
        super();
        this.menuListener = menuListener;
    }

    /**
     * The report response is ignored.
     */
    @Override
    public final void onResponse(Object response) {

    }
}
