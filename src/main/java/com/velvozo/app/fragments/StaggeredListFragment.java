/*
 * Shows photos in a staggered grid with spacing between items. The request type, the target id and
 * the screen title are read from the fragment arguments, and PopularPhotoListAdapter is built from
 * the type and id.
 */
package com.velvozo.app.fragments;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.velvozo.controller.PopularPhotoListAdapter;
import com.velvozo.model.RequestType;
import com.velvozo.widget.recycler.SpacingItemDecoration;

public final class StaggeredListFragment extends NewVelvozoListFragment {

    private RequestType requestType;
    private String targetId;

    public static StaggeredListFragment newInstance(Bundle bundle) {
        StaggeredListFragment fragment = new StaggeredListFragment();
        fragment.f(bundle);
        return fragment;
    }

    @Override
    public final void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // POPULAR is set before the try, so it stays the type whenever reading the arguments
        // throws.
        requestType = RequestType.POPULAR;
        // Any exception is swallowed. Example: a stored index of 99 throws
        // ArrayIndexOutOfBoundsException, requestType stays POPULAR, and targetId and title are
        // left unset.
        try {
            int requestTypeIndex = r.getInt("velvozo.intent.EXTRA_REQUEST_TYPE");
            requestType = RequestType.values()[requestTypeIndex];

            // POPULAR reads an album id and CATEGORY_PHOTOS reads a category id. Any other type
            // leaves targetId null.
            if (requestType == RequestType.POPULAR) {
                targetId = r.getString("velvozo.intent.EXTRA_ALBUM_ID");
            } else if (requestType == RequestType.CATEGORY_PHOTOS) {
                targetId = r.getString("velvozo.intent.EXTRA_CATEGORY_ID");
            }

            title = r.getString("velvozo.intent.EXTRA_SREEN_TITLE");
        } catch (Exception e) {
        }
    }

    @Override
    public final int getTitleResId() {
        // -1 stands for no resource id, and the screen title comes from the arguments instead.
        return -1;
    }

    @Override
    public final android.support.v7.widget.ee createLayoutManager() {
        return new StaggeredGridLayoutManager();
    }

    @Override
    public final void setupController() {
        // This depends on a(Bundle) having already set requestType and targetId.
        controller = new PopularPhotoListAdapter(activity, requestType, targetId, this);
    }

    @Override
    public final android.support.v7.widget.ed createItemDecoration() {
        return new SpacingItemDecoration();
    }
}
