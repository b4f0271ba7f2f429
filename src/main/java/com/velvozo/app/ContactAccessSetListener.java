package com.velvozo.app;

final class ContactAccessSetListener implements com.a.a.z {
    final com.velvozo.app.ContactAccessDialogCallback callback;

    ContactAccessSetListener(com.velvozo.app.ContactAccessDialogCallback callback) {
        this.callback = callback;
    }

    /**
     * The CONTACT_ACCESS_SET response is ignored; the caller does not wait for it.
     */
    @Override
    public final void onResponse(Object o) {
    }
}
