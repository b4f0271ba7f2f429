/*
 * Opens the profile screen for a tapped entry in the likers list. It passes the user's username
 * and display name as intent extras and starts the activity from the fragment's e() context.
 */
package com.velvozo.app.fragments;

import android.content.Intent;

import com.velvozo.app.NewProfileActivity;
import com.velvozo.model.VelvozoUser;

final class LikerClickListener implements com.mikepenz.a.h {

    final LikersListFragment fragment;

    LikerClickListener(LikersListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean a(com.mikepenz.a.q item) {
        // The cast assumes every item in the list is a VelvozoUser.
        VelvozoUser user = (VelvozoUser) item;
        Intent intent = new Intent(fragment.e(), NewProfileActivity.class);
        intent.putExtra("velvozo.intent.EXTRA_USERNAME", user.username);
        intent.putExtra("velvozo.intent.EXTRA_SREEN_TITLE", user.name);
        fragment.e().startActivity(intent);
        return true;
    }
}
