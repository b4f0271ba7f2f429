package com.velvozo.controller;

import com.a.a.ae;
import com.a.a.y;

final class ReportErrorListener implements y {
    final PhotoMenuListener menuListener;

    ReportErrorListener(PhotoMenuListener menuListener) {
        super();
        this.menuListener = menuListener;
    }


    /**
     * Errors are ignored; the user already saw the success notice.
     */
    @Override
    public final void onErrorResponse(ae error) {
    }
}
