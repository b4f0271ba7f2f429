/*
 * Click listener for EnterCodeNumberFragment, created by its ButterKnife view binder.
 * DebouncingOnClickListener drops rapid repeat clicks, and each accepted click calls the
 * fragment's changeNum.
 */
package com.velvozo.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ChangeNumberClickListener extends DebouncingOnClickListener {
    final NewNewFindFriendActivity$EnterCodeNumberFragment$$ViewBinder binder;
    final NewNewFindFriendActivity$EnterCodeNumberFragment fragment;

    ChangeNumberClickListener(NewNewFindFriendActivity$EnterCodeNumberFragment$$ViewBinder binder, NewNewFindFriendActivity$EnterCodeNumberFragment finder) {
        this.binder = binder;
        this.fragment = finder;
    }

    @Override
    public final void doClick(View view) {
        fragment.changeNum();
    }
}
