package com.velvozo.app;

final class ContactAccessErrorListener implements com.a.a.y {
    final com.velvozo.app.ContactAccessDialogCallback callback;

    ContactAccessErrorListener(com.velvozo.app.ContactAccessDialogCallback callback) {
        this.callback = callback;
    }

    /**
     * Errors from CONTACT_ACCESS_SET are ignored.
     */
    @Override
    public final void onErrorResponse(com.a.a.ae volleyError) {
    }
}
