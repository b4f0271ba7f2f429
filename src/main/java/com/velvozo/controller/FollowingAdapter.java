/*
 * Autocomplete adapter for followed users. Each row shows the username, the name and a round
 * avatar. followings is the list being shown and allFollowings the full list that FollowingFilter
 * searches; the filter replaces followings and notifies the adapter.
 */
package com.velvozo.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.velvozo.R;
import com.velvozo.model.Following;
import com.velvozo.util.ImageLoader;

import java.util.ArrayList;

public final class FollowingAdapter extends BaseAdapter implements Filterable {
    ArrayList<Following> followings;
    ArrayList<Following> allFollowings;
    private final Context context;
    private FollowingFilter filter;

    public FollowingAdapter(Context context, ArrayList<Following> followings) {
        super();
        this.context = context;
        this.followings = followings;

        // A new list holding the same elements, so filtering can replace followings without losing
        // entries.
        allFollowings = new ArrayList<>(this.followings);

    }

    @Override
    public final int getCount() {
        return followings.size();
    }

    @Override
    public final Object getItem(int position) {
        return followings.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are just positions, so they change whenever the filter changes the list.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        UserViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_follwing_autocomplete, null);
            holder = new UserViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (UserViewHolder) convertView.getTag();
        }


        holder.userNameView.setText(followings.get(position).getUsername());
        holder.nameView.setText(followings.get(position).getName());
        // The avatar goes through ImageLoader with the circle transform.
        ImageLoader.loadUrlWithPlaceholder(followings.get(position).getAvatar(), holder.avatarView, "", ImageLoader.circleTransform);
        return convertView;
    }

    @Override
    public final Filter getFilter() {
        // A single filter is created on first use and reused on every later call.
        if (filter == null) {
            filter = new FollowingFilter(this);
        }

        return filter;
    }
}
