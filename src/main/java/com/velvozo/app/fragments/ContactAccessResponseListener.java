/*
 * Final step of the contact-access checks, reached only after the mobile status came back as
 * "confirm". It works directly on the fragment's progressDialog and r fields. Any exception thrown
 * while handling the reply is caught with no action, so both dialogs stay as they were.
 */
package com.velvozo.app.fragments;

import android.content.Intent;

import com.android.volley.Response;
import com.velvozo.app.DashboardActivity;
import com.velvozo.model.ContactAccessResult;
import com.velvozo.model.FragmentType;
import com.velvozo.model.RequestType;
import com.velvozo.util.Prefs;

/**
 * Handles CONTACT_ACCESS_GET. "no" only dismisses (and drops) the wait dialog and leaves this dialog up. Any
 * other status sets pref_activate_account and opens the dashboard.
 */
final class ContactAccessResponseListener implements Response.Listener {
    final ContactAccessDialogFragment fragment;

    ContactAccessResponseListener(ContactAccessDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        ContactAccessResult mobileResult = ((ContactAccessResult) (response));
        try {
            // The match is exact and case-sensitive, so any other value, even "No", takes the
            // granted branch.
            if (mobileResult.getStatus().equals("no")) {
                fragment.progressDialog.dismiss();
                fragment.progressDialog = null;
            } else {
                // This flag is written for every status other than "no", before the dashboard
                // intent is built.
                Prefs.putBoolean("pref_activate_account", true);
                Intent intent = new Intent(fragment.f(), DashboardActivity.class);
                if(fragment.r != null) {
                    // A missing key reads as 0, so only an exact 1 adds the FOLLOW_LIST extras.
                    if (fragment.r.getInt("velvozo.intent.EXTRA_NEXT_ACTION") == 1) {
                        intent.putExtra("velvozo.intent.EXTRA_FRAGMENT_ID", FragmentType.FOLLOW_LIST.ordinal());
                        intent.putExtra("velvozo.intent.EXTRA_REQUEST_TYPE", RequestType.PROFILE_MOBILE_REL.ordinal());
                    }
                }
                fragment.progressDialog.dismiss();
                fragment.a(false);
                fragment.a(intent);
            }
        } catch (Exception exception) {
        }
    }
}
