package com.velvozo.app.fragments;

/**
 * CONTACT_ACCESS_SET failures are ignored and no message is shown.
 */
final class ContactAccessSetErrorListener implements com.a.a.y {
    final ContactAccessDialogFragment fragment;

    ContactAccessSetErrorListener(ContactAccessDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(com.a.a.ae error) {
    }
}
