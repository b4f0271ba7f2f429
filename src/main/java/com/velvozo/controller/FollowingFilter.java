/*
 * Prefix filter behind FollowingAdapter. performFiltering builds a matching list from the
 * adapter's full list on Filter's worker thread, and publishResults installs it as the shown list.
 * Empty or null input yields a copy of the whole list. Otherwise a user matches when the username
 * or the name starts with the input, ignoring case.
 */
package com.velvozo.controller;

import android.widget.Filter;

import com.velvozo.model.Following;

import java.util.ArrayList;
import java.util.Locale;

final class FollowingFilter extends Filter {
    /**
     * Only this filter locks on this object, guarding the copies of the full list made in
     * performFiltering.
     */
    private Object lock;
    final FollowingAdapter adapter;

    FollowingFilter(FollowingAdapter adapter) {
        super();
        lock = new Object();
        this.adapter = adapter;
    }

    @Override
    protected final FilterResults performFiltering(CharSequence constraint) {
        FilterResults results;
        ArrayList<Following> oldAllFollowings;

        results = new FilterResults();

        // If the full list is null, it is rebuilt from the shown list before filtering.
        if (adapter.allFollowings == null) {
            synchronized (lock) {
                adapter.allFollowings = new ArrayList<>(adapter.followings);
            }
        }

        // With no input a fresh copy of the full list is returned, so clearing the text brings
        // back every entry.
        if (constraint == null || constraint.length() == 0) {
            synchronized (lock) {
                ArrayList<Following> allCopy;
                allCopy = new ArrayList<>(adapter.allFollowings);
                results.values = allCopy;
                results.count = allCopy.size();
            }
        } else {
            ArrayList<Following> newAllFollowings;
            final String prefixString;

            prefixString = constraint.toString().toLowerCase(Locale.ENGLISH);
            // The matches go into a new list sized to the full list, which itself is left
            // unchanged.
            oldAllFollowings = adapter.allFollowings;
            final int count = oldAllFollowings.size();
            newAllFollowings = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                final Following following = oldAllFollowings.get(i);
                // Input "an" keeps a user with username "andromeda" and one with name "Antarctic
                // Views", because either field may match.
                if (following.getUsername().toLowerCase(Locale.ENGLISH).startsWith(prefixString) ||
                        following.getName().toLowerCase(Locale.ENGLISH).startsWith(prefixString)) {
                    newAllFollowings.add(following);
                }
            }

            results.values = newAllFollowings;
            results.count = newAllFollowings.size();
        }

        return results;
    }

    @Override
    protected final void publishResults(CharSequence constraint, FilterResults results) {
        // A null result becomes an empty list, so getCount never reads null.
        if (results.values != null) {
            adapter.followings = (ArrayList<Following>) results.values;
        } else {
            adapter.followings = new ArrayList<>();
        }

        // With zero matches the adapter is told its data is invalidated rather than changed.
        if (results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
