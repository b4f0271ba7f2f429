/*
 * Adapter over a caller-supplied fragment list: a returns the fragment at a position and c returns
 * the list size.
 */
package com.velvozo.app;

import android.support.v4.app.Fragment;

import java.util.List;

public final class FragmentListPagerAdapter extends android.support.v4.app.ak
{
    final List<Fragment> fragments;

    public FragmentListPagerAdapter(android.support.v4.app.z fm, List fragments1)
    {
        super(fm);
        // The list is kept by reference, so later changes by the caller show through.
        fragments = fragments1;
    }

    @Override
    public final Fragment a(int position)
    {
        return fragments.get(position);
    }

    @Override
    public final int c()
    {
        return fragments.size();
    }
}
