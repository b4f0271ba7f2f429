/*
 * Finishes a contact lookup on the thread the adapter's handler belongs to. It closes the progress
 * dialog, then either opens the found contact or reports that none was found.
 */
package com.velvozo.controller;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.velvozo.R;

final class ContactLookupResultTask implements Runnable {
        final ContactLookupTask task;
        final Uri uri;

        ContactLookupResultTask(final ContactLookupTask task, final Uri uri) {
            this.task = task;
            this.uri = uri;
        }

        @Override
        public final void run() {
            // Dismissed first so the dialog closes whether or not a contact was found.
            task.progressDialog.dismiss();
            if (uri != null) {
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                task.adapter.activity.startActivity(intent);
            } else {
                Toast.makeText(task.adapter.activity, R.string.contact_not_found, Toast.LENGTH_LONG).show();
            }
        }
}
