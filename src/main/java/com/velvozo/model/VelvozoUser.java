/*
 * FastAdapter list item for a user row that also holds the user's fields. The adapter inflates
 * item_user_simple from getLayoutRes and gets a holder from the ItemFactory that getFactory
 * returns. It then calls bindView, which fills in the username, the full name and a circular
 * profile image.
 */
package com.velvozo.model;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvozo.R;
import com.velvozo.util.ImageLoader;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;
import com.squareup.picasso.Picasso;

public class VelvozoUser extends AbstractItem<VelvozoUser, VelvozoUser.VelvozoUserViewHolder> {

	public String username;

	public boolean official;

	public String name;

	public String imgSrcM;

	@Override
	public void bindView(VelvozoUserViewHolder holder) {
		super.bindView(holder);
		holder.mUsernameTV.setText(username);
		holder.mFullnameTV.setText(name);

        // Picasso loads the image asynchronously using the image view's context, crops it through
        // ImageLoader.circleTransform and takes no completion callback.
        Picasso.with(holder.mProfileImage.getContext())
                .load(imgSrcM)
                .transform(ImageLoader.circleTransform)
                .into(holder.mProfileImage, null);
	}

    @Override
    public ViewHolderFactory getFactory() {
        return new ItemFactory();
    }

    public class ItemFactory implements ViewHolderFactory<VelvozoUserViewHolder> {
        @Override
        public VelvozoUserViewHolder create(View v) {
            return new VelvozoUserViewHolder(v);
        }
    }

	//The unique ID for this type of item
	@Override
	public int getType() {
		// This resource id serves as the view type, so all user rows share holders of this kind.
		return R.id.fastadapter_user_item_id;
	}

	//The layout to be used for this type of item
	@Override
	public int getLayoutRes() {
		return R.layout.item_user_simple;
	}

	static class VelvozoUserViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.user_item_name) TextView mUsernameTV;
        @Bind(R.id.user_item_full_name) TextView mFullnameTV;
        @Bind(R.id.user_item_profile_image) ImageView mProfileImage;

        public VelvozoUserViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the three @Bind fields from itemView, so the view ids in the
            // layout must match them.
            ButterKnife.bind(this, itemView);
        }
    }
}
