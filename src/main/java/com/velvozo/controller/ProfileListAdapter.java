/*
 * Shows a paged list of profiles parsed from NewFollowListByUser pages, each row with avatar,
 * name, badge, follow button and an optional extra button. Row creation and binding go through
 * inflateProfileViewHolder and bindProfile. Subclasses override those two to change the layout and
 * binding while keeping paging and the parse model, which the final getModelClass fixes here.
 */
package com.velvozo.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvozo.R;
import com.velvozo.controller.callbacks.SyncCallbacks;
import com.velvozo.model.NewFollowListByUser;
import com.velvozo.model.Profile;
import com.velvozo.model.RequestType;
import com.velvozo.util.ImageLoader;

public class ProfileListAdapter extends PagedListAdapter<Profile,NewFollowListByUser,ProfileViewHolder> {

    public ProfileListAdapter(final android.support.v7.a.ae activity, final RequestType type,
                              final String id, final SyncCallbacks callback) {
        super(activity, type, id, callback);
    }

    @Override
    public ProfileViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        return inflateProfileViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(final ProfileViewHolder holder, final int position) {
        bindProfile(holder, position);
    }

    @Override
    public final Class<NewFollowListByUser> getModelClass() {
        return NewFollowListByUser.class;
    }

    public ProfileViewHolder inflateProfileViewHolder(final ViewGroup viewGroup) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_profile_list, viewGroup, false);
        return new ProfileViewHolder(view);
    }

    public void bindProfile(final ProfileViewHolder holder, final int position) {
        final Profile profile = items.get(position);
        ImageLoader.loadUrlWithPlaceholder(profile.getImgSrcM(), holder.avatarButton, "", ImageLoader.circleTransform);
        holder.usernameButton.bind(profile.getUsername(), profile.getName());
        holder.avatarButton.bind(profile.getUsername(), profile.getName());
        // The follow button's state comes from the profile, and a new ProfileFollowClickListener
        // holding this profile and holder is attached on each bind.
        holder.followButton.setViewValues(profile);
        holder.followButton.setOnClickListener(new ProfileFollowClickListener(this, profile, holder));
        // The badge is set in all three cases, so a recycled holder never shows an earlier user's
        // badge.
        if(profile.getUserType() == Profile.APPROVED) {
            holder.officialBadge.setImageResource(R.drawable.ic_approved);
            holder.officialBadge.setVisibility(View.VISIBLE);
        } else if(profile.getUserType() == Profile.OFFICIAL) {
            holder.officialBadge.setImageResource(R.drawable.ic_official);
            holder.officialBadge.setVisibility(View.VISIBLE);
        } else {
            holder.officialBadge.setVisibility(View.GONE);
        }
        holder.rejectButton.setOnClickListener(new RejectButtonClickListener(this, profile, position));
        // The extra button is a reject button only for follower lists whose profile has an
        // unapprove link. For PROFILE_MOBILE_REL it is relabelled show_contact and the name line
        // shows the contact name. Because requestType is fixed per adapter, that relabel never
        // reaches rows of other list types.
        if(requestType == RequestType.PROFILE_FOLLOWERS && profile.getFollowLink_unapprove() != null) {
            holder.nameText.setText(profile.getUsername());
            holder.rejectButton.setVisibility(View.VISIBLE);
        } else if (requestType == RequestType.PROFILE_MOBILE_REL) {
            holder.nameText.setText(profile.getContactname());
            holder.rejectButton.setText(activity.getString(R.string.show_contact));
            holder.rejectButton.setVisibility(View.VISIBLE);
        } else {
            holder.nameText.setText(profile.getUsername());
            holder.rejectButton.setVisibility(View.GONE);
        }
    }

}
