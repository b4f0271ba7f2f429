package com.velvozo.app.fragments;

/**
 * The CONTACT_ACCESS_SET result is ignored; the dialog has already moved on.
 */
final class ContactAccessSetListener implements com.a.a.z {
    final ContactAccessDialogFragment fragment;

    ContactAccessSetListener(ContactAccessDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
    }
}
