/*
 * Shows the current user's albums for editing in a list. The controller is a
 * NewAlbumEditListAdapter bound to the PROFILE_ALBUMS request, and a reload request sets up the
 * recycler view again.
 */
package com.velvozo.app.fragments;

import android.os.Bundle;

import com.velvozo.R;
import com.velvozo.controller.NewAlbumEditListAdapter;
import com.velvozo.model.RequestType;
import com.velvozo.model.User;

public final class AlbumManageFragment extends NewVelvozoListFragment implements RefreshListener {

    public static AlbumManageFragment newInstance() {
        final Bundle args = new Bundle();
        final AlbumManageFragment fragment = new AlbumManageFragment();
        fragment.f(args);
        return fragment;
    }

    @Override
    public final int getTitleResId() {
        return R.string.manage_albums;
    }

    @Override
    public final void setupController() {
        // Needs a logged-in user, because getCurrentUser() is dereferenced at once; the fragment
        // itself is passed twice, once before and once after mRecyclerView.
        this.controller = new NewAlbumEditListAdapter(
                activity,
                RequestType.PROFILE_ALBUMS,
                User.getCurrentUser().getUserName(),
                this, mRecyclerView,
                this);
    }

    @Override
    public final void reload() {
        setupRecyclerView();
    }
}
