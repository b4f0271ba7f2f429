/*
 * Per-row listener whose action depends on the adapter's requestType. On mobile contact lists it
 * shows a progress dialog and runs ContactLookupTask on a new thread, and DialogCancelListener
 * receives that thread. On follower lists it sends a TextRequest to the row's unapprove link
 * through RequestManager. UnapproveResponseListener and UnapproveErrorListener handle the outcome.
 */
package com.velvozo.controller;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.velvozo.R;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.TextRequest;
import com.velvozo.model.Profile;
import com.velvozo.model.RequestType;

/**
 * Handles the row's extra button: contact lookup on contact lists and follower removal on follower
 * lists. Other request types do nothing.
 */
final class RejectButtonClickListener implements View.OnClickListener {

        final ProfileListAdapter adapter;
        final Profile profile;
        final int position;

        RejectButtonClickListener(final ProfileListAdapter adapter, final Profile profile,
                                  final int position) {
            this.adapter = adapter;
            this.profile = profile;
            this.position = position;
        }

        @Override
        public final void onClick(final View v) {
            if(adapter.requestType == RequestType.PROFILE_MOBILE_REL) {
                final MaterialDialog progressDialog = new MaterialDialog.Builder(adapter.activity)
                        .b(R.string.finding_contact)
                        .d()
                        .g();
                // ContactLookupTask receives the same dialog instance that is shown below.
                final Thread thread = new Thread(new ContactLookupTask(adapter, profile, progressDialog));
                // The cancel listener is attached before the thread starts, so cancelling can
                // always reach the thread.
                progressDialog.setOnCancelListener(new DialogCancelListener(adapter, thread));
                progressDialog.show();
                // The thread starts only after show, so the dialog is on screen before the lookup
                // runs.
                thread.start();
            } else if(adapter.requestType == RequestType.PROFILE_FOLLOWERS) {
                // Reads the link from the item at the bound position rather than from the captured
                // profile.
                final String url = adapter.items.get(position).getFollowLink_unapprove();
                TextRequest request = new TextRequest(url, new UnapproveResponseListener(adapter, position),
                        new UnapproveErrorListener(adapter), null);
                // The request is queued with RequestManager's singleton; its listeners run later,
                // after onClick has returned.
                RequestManager.getInstance().addRequest(request);
            }
        }
    }
