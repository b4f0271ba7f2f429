/*
 * Acts as the load-more hook for the likers list. It loads another page only while the fragment
 * still has a paging URL, so a null or empty pagingUrl stops further loading.
 */
package com.velvozo.app.fragments;

import android.text.TextUtils;

import com.velvozo.widget.OnLoadMoreListener;

final class LikersLoadMoreListener implements OnLoadMoreListener {

    final LikersListFragment fragment;

    LikersLoadMoreListener(LikersListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        if (!TextUtils.isEmpty(fragment.pagingUrl))
            LikersListFragment.loadUsersList(fragment);
    }
}
