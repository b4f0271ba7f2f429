/*
 * Lists pending follow requests, with accept and decline buttons on each row instead of a follow
 * button. It reuses ProfileListAdapter's paging and parse model but swaps in the
 * item_profile_pending_list layout and its own binder. Accept and decline send the profile's
 * approve or unapprove link. Both replies go to ApproveResponseListener, which removes the
 * answered profile from items.
 */
package com.velvozo.controller;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvozo.R;
import com.velvozo.controller.callbacks.SyncCallbacks;
import com.velvozo.model.Profile;
import com.velvozo.model.RequestType;
import com.velvozo.util.ImageLoader;

public final class PendingFollowListAdapter extends ProfileListAdapter {

    public PendingFollowListAdapter(final android.support.v7.a.ae activity, final RequestType type,
                                    final String id, final SyncCallbacks callback) {
        super(activity, type, id, callback);
    }

    @Override
    public ProfileViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // Same as the base method; inflateProfileViewHolder is overridden below, so the pending
        // layout is used either way.
        return inflateProfileViewHolder(viewGroup);
    }

    @Override
    public void bindProfile(final ProfileViewHolder holder, final int position) {
        final Profile profile = items.get(position);
        ImageLoader.loadUrlWithPlaceholder(profile.getImgSrcM(), holder.avatarButton, "", ImageLoader.circleTransform);
        // The name line always shows the username here, while the base binder may show a contact
        // name.
        holder.nameText.setText(profile.getUsername());
        holder.usernameButton.bind(profile.getUsername(), profile.getName());
        holder.avatarButton.bind(profile.getUsername(), profile.getName());
        // Fresh listeners are made on each bind, capturing the row's current position.
        holder.acceptButton.setOnClickListener(new ApproveClickListener(this, position));
        holder.declineButton.setOnClickListener(new RejectClickListener(this, position));
        if(profile.getUserType() == Profile.APPROVED) {
            holder.officialBadge.setImageResource(R.drawable.ic_approved);
            holder.officialBadge.setVisibility(View.VISIBLE);
        } else if(profile.getUserType() == Profile.OFFICIAL) {
            holder.officialBadge.setImageResource(R.drawable.ic_official);
            holder.officialBadge.setVisibility(View.VISIBLE);
        } else {
            holder.officialBadge.setVisibility(View.GONE);
        }
        // Reset on every bind so that a recycled holder keeps the default typeface.
        holder.nameText.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public ProfileViewHolder inflateProfileViewHolder(final ViewGroup viewGroup) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_profile_pending_list, viewGroup, false);
        return new ProfileViewHolder(view);
    }

}
