package com.velvozo.controller;

import com.a.a.ae;
import com.a.a.y;

final class FeedReportErrorListener implements y {
    final FeedMenuListener menuListener;

    FeedReportErrorListener(FeedMenuListener menuListener) {
        super();
        this.menuListener = menuListener;
    }


    /**
     * Report errors are ignored.
     */
    @Override
    public final void onErrorResponse(ae error) {
    }
}
