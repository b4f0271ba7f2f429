/*
 * Shows a paged list of a user's albums as editable rows and reacts to taps on them. The base
 * paged adapter supplies items, activity and the request settings; this class names
 * NewAlbumListByUser as its model class, inflates rows into AlbumViewHolder and fills in each
 * row's title, photo count, update time and cover. The adapter is the one click listener for each
 * row and its more button. Every bind stores the holder as the tag of both views, and onClick
 * reads it back to find the album: the more button opens a menu for it, and any other tap opens
 * the album's photos in DashboardActivity.
 */
package com.velvozo.controller;

import android.content.Intent;
import android.support.v7.a.ae;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvozo.R;
import com.velvozo.app.DashboardActivity;
import com.velvozo.app.fragments.RefreshListener;
import com.velvozo.controller.callbacks.SyncCallbacks;
import com.velvozo.model.Album;
import com.velvozo.model.FragmentType;
import com.velvozo.model.NewAlbumListByUser;
import com.velvozo.model.RequestType;
import com.velvozo.util.ImageLoader;
import com.velvozo.widget.menu.MenuPresenter;

public final class NewAlbumEditListAdapter extends PagedListAdapter<Album, NewAlbumListByUser, RecyclerView.ViewHolder>
        implements View.OnClickListener {
    final RefreshListener fragment;
    /**
     * Needed in onClick to turn a tapped row back into an index into items.
     */
    final RecyclerView recyclerView;

    public NewAlbumEditListAdapter(ae activity,
                             RequestType requestType,
                             String requestParam,
                             SyncCallbacks syncCallbacks,
                             RecyclerView recyclerView,
                             RefreshListener fragment) {
        super(activity, requestType, requestParam, syncCallbacks);

        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public Class getModelClass() {
        return NewAlbumListByUser.class;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.new_item_editable_album_list, parent, false);
        NewAlbumEditListAdapter$AlbumViewHolder vh = new NewAlbumEditListAdapter$AlbumViewHolder(v);

        // The adapter listens on both views, and onClick tells them apart by the clicked view's
        // id.
        vh.mMoreBtn.setOnClickListener(this);
        vh.itemView.setOnClickListener(this);

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NewAlbumEditListAdapter$AlbumViewHolder albumHolder = (NewAlbumEditListAdapter$AlbumViewHolder) holder;

        Album album = items.get(position);

        albumHolder.mAlbumTitleTV.setText(album.getTitle());
        albumHolder.mPhotoCountTV.setText(activity.getString(
                R.string.photo_count_, album.getPhotorel_cnt()));

        albumHolder.mAlbumUpdatTimeTV.setText(activity.getString(
                R.string.album_last_update_,
                album.getLast_update(activity.getResources())));

        // A cover address containing "nopic" gets the app icon instead of a network load.
        if (!album.getCoverSrc().contains("nopic")) {
            ImageLoader.loadWithoutFade(album.getCoverSrc(), albumHolder.mAlbumThumbIv);
        } else {
            albumHolder.mAlbumThumbIv.setImageResource(R.drawable.ic_launcher);
        }

        // Tagging on every bind keeps both tags pointing at the holder now showing this row, which
        // onClick reads back.
        albumHolder.mMoreBtn.setTag(albumHolder);
        albumHolder.itemView.setTag(albumHolder);
    }

    @Override
    public void onClick(View v) {
        NewAlbumEditListAdapter$AlbumViewHolder vh = (NewAlbumEditListAdapter$AlbumViewHolder) v.getTag();
        // The index is taken from the holder's row view when the tap happens, not kept from bind
        // time.
        int position = recyclerView.c(vh.itemView);
        // A row that is being removed or refreshed has no position: the tap is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Album album = items.get(position);

        if (v.getId() == R.id.btnMore) {
            // show menu here
            MenuPresenter moreMenu = MenuPresenter.create(activity, v);
            moreMenu.inflate(R.menu.album_edit_list);
            // The listener gets the adapter, the album and the holder, so the chosen menu action
            // can act on this exact row.
            moreMenu.setOnItemSelectedListener(new AlbumMenuListener(this, album, vh));
            moreMenu.show();
        } else {
            // The extras ask DashboardActivity for the photo list fragment of profile album
            // photos, with this album's id and its title as the screen title. The enums travel as
            // ordinals, so the receiving side must map them back using the same enum order.
            Intent intent = new Intent(activity, DashboardActivity.class);
            intent.putExtra("velvozo.intent.EXTRA_FRAGMENT_ID", FragmentType.PHOTO_LIST.ordinal());
            intent.putExtra("velvozo.intent.EXTRA_REQUEST_TYPE", RequestType.PROFILE_ALBUMS_PHOTOS.ordinal());
            intent.putExtra("velvozo.intent.EXTRA_ALBUM_ID", album.getAlbumId());
            intent.putExtra("velvozo.intent.EXTRA_SREEN_TITLE", album.getTitle());
            activity.startActivity(intent);
        }
    }
}
