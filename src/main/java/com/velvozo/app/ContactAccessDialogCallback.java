/*
 * Button callbacks for the contact-access dialog of NewNewFindFriendActivity. The a(...) button
 * queues a CONTACT_ACCESS_SET request and then leaves for DashboardActivity. The b(...) button
 * leaves for DashboardActivity without sending anything. Both build the same intent and finish the
 * activity, so it does not stay on the back stack.
 */
package com.velvozo.app;

import android.content.Intent;

import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.TextRequest;
import com.velvozo.model.FragmentType;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;

final class ContactAccessDialogCallback extends com.afollestad.materialdialogs.n {
    final NewNewFindFriendActivity activity;

    ContactAccessDialogCallback(NewNewFindFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(com.afollestad.materialdialogs.h dialog) {
        super.a(dialog);
        // The request is only queued and its listeners take no action, so the navigation below
        // runs at once whatever the server answers.
        TextRequest request = new TextRequest(RequestURI.get(RequestType.CONTACT_ACCESS_SET), new ContactAccessSetListener(this), new ContactAccessErrorListener(this));
        RequestManager.getInstance().addRequest(request);
        dialog.dismiss();
        Intent intent = new Intent(activity, DashboardActivity.class);


        // getInt returns 0 for an absent key, so only an explicit next action of 1 adds the
        // follow-list fragment and mobile-relation request type, both passed as enum ordinals.
        if (activity.getIntent().getExtras() != null && activity.getIntent().getExtras().getInt("velvozo.intent.EXTRA_NEXT_ACTION") == 1) {
            intent.putExtra("velvozo.intent.EXTRA_FRAGMENT_ID", FragmentType.FOLLOW_LIST.ordinal());
            intent.putExtra("velvozo.intent.EXTRA_REQUEST_TYPE", RequestType.PROFILE_MOBILE_REL.ordinal());
        }

        activity.startActivity(intent);
        activity.finish();


    }

    @Override
    public final void b(com.afollestad.materialdialogs.h dialog) {
        // Same navigation as above, with no request sent.
        super.b(dialog);
        Intent intent = new Intent(activity, DashboardActivity.class);


        if (activity.getIntent().getExtras() != null && activity.getIntent().getExtras().getInt("velvozo.intent.EXTRA_NEXT_ACTION") == 1) {
            intent.putExtra("velvozo.intent.EXTRA_FRAGMENT_ID", FragmentType.FOLLOW_LIST.ordinal());
            intent.putExtra("velvozo.intent.EXTRA_REQUEST_TYPE", RequestType.PROFILE_MOBILE_REL.ordinal());
        }

        activity.startActivity(intent);
        activity.finish();
    }
}
