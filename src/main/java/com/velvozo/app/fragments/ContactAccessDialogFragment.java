/*
 * Shows a contacts-access prompt and, unless the caller asked for the prompt alone, runs a chain
 * of server checks behind a wait dialog. c() builds the prompt and calls a(View, Bundle) itself,
 * which creates progressDialog and queues PROFILE_MOBILE_STATUS. MobileStatusResponseListener
 * moves on to CONTACT_ACCESS_GET through requestContactAccess only on "confirm", and
 * ContactAccessResponseListener handles that reply. The listener classes share the progressDialog
 * and errorListener fields and dismiss the wait dialog themselves. Either button opens
 * DashboardActivity, and only the positive button also sends CONTACT_ACCESS_SET.
 */
package com.velvozo.app.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.Response;
import com.velvozo.R;
import com.velvozo.app.DashboardActivity;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.GsonRequest;
import com.velvozo.api.request.TextRequest;
import com.velvozo.model.ContactAccessResult;
import com.velvozo.model.FragmentType;
import com.velvozo.model.ProfileMobileStatusResult;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;

public final class ContactAccessDialogFragment extends android.support.v4.app.o
        implements com.afollestad.materialdialogs.v {
    /**
     * Built once in the constructor and given to both the status request and the
     * CONTACT_ACCESS_GET request, so a failure in either step lands in MobileStatusErrorListener.
     */
    final Response.ErrorListener errorListener;
    /**
     * Created only in a(View, Bundle) when the checks run. The listeners dismiss it, and
     * ContactAccessResponseListener may set it back to null.
     */
    com.afollestad.materialdialogs.h progressDialog;

    public ContactAccessDialogFragment() {
        errorListener = new MobileStatusErrorListener(this);
    }

    /**
     * Static so that MobileStatusResponseListener can start the second step. This request has no
     * tag.
     */
    static void requestContactAccess(ContactAccessDialogFragment fragment) {
        GsonRequest<ContactAccessResult> request = new GsonRequest<>(RequestURI.get(RequestType.CONTACT_ACCESS_GET),
                ContactAccessResult.class, new ContactAccessResponseListener(fragment), fragment.errorListener, null);
        RequestManager.getInstance().addRequest(request);
    }

    /**
     * Writes both flags into the caller's own bundle, then passes that bundle to f(...). The same
     * keys are later read through r: the only-show flag in a(View, Bundle) and the finish flag in
     * the button handler.
     */
    public static ContactAccessDialogFragment newInstance(Bundle bundle, boolean finishActivity, boolean onlyShowContactAccess) {
        bundle.putBoolean("extra_finish_activity", finishActivity);
        bundle.putBoolean("extra_only_show_contact_access", onlyShowContactAccess);
        ContactAccessDialogFragment fragment = new ContactAccessDialogFragment();
        fragment.f(bundle);
        return fragment;
    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.a(inflater, container, savedInstanceState);
    }

    @Override
    public final void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // The default is false, so the checks run unless the flag was explicitly set to true.
        if(!r.getBoolean("extra_only_show_contact_access", false)) {
            progressDialog = new com.afollestad.materialdialogs.m(f()).b(R.string.please_wait_).d().a(false).g();

            Request request =
                    new GsonRequest<>(RequestURI.get(RequestType.PROFILE_MOBILE_STATUS), ProfileMobileStatusResult.class,
                            new MobileStatusResponseListener(this), errorListener, null);
            // This tag is what m_() cancels.
            request.setTag("req_mobile_status");
            RequestManager.getInstance().addRequest(request);
        }
    }

    @Override
    public final void b() {
        super.b();
        // progressDialog is null when extra_only_show_contact_access was true or the checks ended on "no".
        if (progressDialog != null) progressDialog.show();
    }

    @Override
    public final Dialog c(Bundle savedInstanceState) {
        com.afollestad.materialdialogs.h dialog = new com.afollestad.materialdialogs.m(f())
                .a(R.string.access_contacts)
                .b(R.string.access_contacts_msg)
                .c(R.string.ok)
                .d(R.string.cancel)
                .e()
                .a(true)
                .a((com.afollestad.materialdialogs.v) this)
                .b(this)
                .g();

        // Calling a(View, Bundle) here with the dialog's f() starts the status check as soon as
        // the dialog is built.
        a(dialog.f(), savedInstanceState);
        return dialog;
    }

    @Override
    public final void a(com.afollestad.materialdialogs.h dialog, com.afollestad.materialdialogs.c_2 which) {
        // Any button other than POSITIVE takes the else branch, which skips CONTACT_ACCESS_SET but
        // builds the same dashboard intent.
        if (which == com.afollestad.materialdialogs.c_2.POSITIVE) {
            // The request has no tag, so m_() leaves it running. Its two listeners take no action
            // on the reply.
            TextRequest request =
                    new TextRequest(RequestURI.get(RequestType.CONTACT_ACCESS_SET),
                            new ContactAccessSetListener(this), new ContactAccessSetErrorListener(this));

            RequestManager.getInstance().addRequest(request);
            dialog.dismiss();

            Intent intent = new Intent(f(), DashboardActivity.class);
            if(r != null) {
                // getInt returns 0 when the key is missing, so only an explicit 1 routes the
                // dashboard to FOLLOW_LIST with PROFILE_MOBILE_REL. Both values are passed as enum
                // ordinals.
                if (r.getInt("velvozo.intent.EXTRA_NEXT_ACTION") == 1) {
                    intent.putExtra("velvozo.intent.EXTRA_FRAGMENT_ID", FragmentType.FOLLOW_LIST.ordinal());
                    intent.putExtra("velvozo.intent.EXTRA_REQUEST_TYPE", RequestType.PROFILE_MOBILE_REL.ordinal());
                }
            }
            a(intent);

            // f().finish() runs only when newInstance was called with finishActivity set to true.
            if (r.getBoolean("extra_finish_activity", false)) {
                f().finish();
            }
        } else {
            dialog.dismiss();
            Intent intent = new Intent(f(), DashboardActivity.class);
            if(r != null) {
                // Same routing rule as in the positive branch: a missing key reads as 0 and adds
                // no extras.
                if (r.getInt("velvozo.intent.EXTRA_NEXT_ACTION") == 1) {
                    intent.putExtra("velvozo.intent.EXTRA_FRAGMENT_ID", FragmentType.FOLLOW_LIST.ordinal());
                    intent.putExtra("velvozo.intent.EXTRA_REQUEST_TYPE", RequestType.PROFILE_MOBILE_REL.ordinal());
                }
            }
            a(intent);

            if (r.getBoolean("extra_finish_activity", false)) {
                f().finish();
            }
        }
    }

    @Override
    public final void m_() {
        super.m_();
        // Only req_mobile_status is cancelled. The untagged CONTACT_ACCESS_GET and
        // CONTACT_ACCESS_SET requests are not affected.
        RequestManager.getInstance().getRequestQueue().cancelAll("req_mobile_status");
    }
}
