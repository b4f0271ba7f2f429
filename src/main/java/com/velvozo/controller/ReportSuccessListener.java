package com.velvozo.controller;

import com.a.a.z;

final class ReportSuccessListener implements z {
    final PhotoMenuListener menuListener;

    ReportSuccessListener(PhotoMenuListener menuListener) {
        super();
        this.menuListener = menuListener;
    }

    /**
     * Ignores the response; the notice was already shown before sending.
     */
    @Override
    public final void onResponse(Object response) {

    }
}
