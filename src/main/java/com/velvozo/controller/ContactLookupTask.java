/*
 * Looks up the device contact that matches a profile and posts the result back through the
 * adapter's handler. A phone match is tried first, and the profile's email is matched against
 * visible contacts only when no phone string is obtained. The first matching row's id and lookup
 * key become a contact lookup URI.
 */
package com.velvozo.controller;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.afollestad.materialdialogs.MaterialDialog;
import com.velvozo.model.Profile;

final class ContactLookupTask implements Runnable {

        final ProfileListAdapter adapter;
        final Profile profile;
        final MaterialDialog progressDialog;

        ContactLookupTask(final ProfileListAdapter adapter, final Profile profile,
                          final MaterialDialog progressDialog) {
            this.adapter = adapter;
            this.profile = profile;
            this.progressDialog = progressDialog;
        }

        @Override
        public final void run() {
            // Stays null when nothing matches or an exception is caught, which
            // ContactLookupResultTask reports as contact not found.
            Uri lookupUri = null;
            try {
                final ContentResolver cr = adapter.activity.getContentResolver();
                final String contactPhone = profile.getMobileno() == null ? null : ContactsDao.findPhoneByCleanNumber(adapter.activity, profile.getMobileno());
                if (contactPhone != null) {
                    final Cursor cursor = cr.query(
                            Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(contactPhone)),
                            new String[]{ContactsContract.Data._ID, ContactsContract.Contacts.LOOKUP_KEY}, null, null, null);
                    if (cursor.moveToFirst()) {
                        lookupUri = ContactsContract.Contacts.getLookupUri(cursor.getLong(0), cursor.getString(1));
                    }
                    cursor.close();
                } else if(profile.getEmail() != null) {
                    // Matches the email exactly in data1, and only among contacts in a visible
                    // group.
                    final Cursor cursor = cr.query(
                            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                            new String[]{ContactsContract.Data._ID, ContactsContract.Contacts.LOOKUP_KEY},
                            "in_visible_group = '1' AND data1 = ?", new String[]{profile.getEmail()}, null);
                    if (cursor.moveToFirst()) {
                        lookupUri = ContactsContract.Contacts.getLookupUri(cursor.getLong(0), cursor.getString(1));
                    }
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Runs outside the try, so a caught exception still leads to the result task and its
            // dialog dismissal.
            adapter.handler.post(new ContactLookupResultTask(this, lookupUri));
        }
}
