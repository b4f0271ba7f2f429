/*
 * Pager adapter with two pages: c returns 2, and a returns a new
 * FindFriendActivity$EnterNumberFragment for index 0, a new
 * FindFriendActivity$EnterCodeNumberFragment for index 1, and null for any other index.
 */
package com.velvozo.app;

import android.support.v4.app.Fragment;

final class FindFriendPagerAdapter extends android.support.v4.app.ak {
    public FindFriendPagerAdapter(android.support.v4.app.z fm) {
        super(fm);
    }

    @Override
    public final Fragment a(int i) {
        if (i == 0) {
            return FindFriendActivity$EnterNumberFragment.newInstance();
        } else if (i == 1) {
            return FindFriendActivity$EnterCodeNumberFragment.newInstance();
        }
        return null;
    }

    @Override
    public final int c() {
        return 2;
    }
};
