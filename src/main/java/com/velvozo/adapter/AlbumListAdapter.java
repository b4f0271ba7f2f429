/*
 * Shows one user's albums as editable rows, loaded page by page by VelvozoAdapter with the
 * PROFILE_ALBUMS request and NewAlbumListByUser as the answer model. Each row and its more button
 * carry the row's Album as their tag and share this adapter as click listener, so onClick tells
 * them apart by view id. The more menu hands its actions to AlbumActionListener, which calls back
 * removeAlbum after a delete. reload casts the context to VelvozoListActivity, so the adapter must
 * be built with such an activity.
 */
package com.velvozo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvozo.R;
import com.velvozo.app.DashboardActivity;
import com.velvozo.app.VelvozoListActivity;
import com.velvozo.app.fragments.RefreshListener;
import com.velvozo.model.Album;
import com.velvozo.model.FragmentType;
import com.velvozo.model.NewAlbumListByUser;
import com.velvozo.model.RequestType;
import com.velvozo.util.ImageLoader;
import com.velvozo.widget.menu.MenuPresenter;

/**
 * A user's albums, paged, in the rows of the running build's album editor. A row opens the album's
 * photos; its more button offers edit and delete.
 */
public class AlbumListAdapter extends VelvozoAdapter<Album, NewAlbumListByUser>
        implements View.OnClickListener, RefreshListener {

    /**
     * The username fills in the PROFILE_ALBUMS address of the first page.
     */
    public AlbumListAdapter(Context context, String username) {
        super(context, RequestType.PROFILE_ALBUMS, username);
    }

    @Override
    public Class<NewAlbumListByUser> getModelClass() {
        return NewAlbumListByUser.class;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound in full (texts, thumbnail, tags and listeners), so nothing
        // from the album it showed before is left.
        View row = convertView != null ? convertView
                : inflater.inflate(R.layout.new_item_editable_album_list, parent, false);
        Album album = items.get(position);
        ((TextView) row.findViewById(R.id.album_edit_title_tv)).setText(album.getTitle());
        ((TextView) row.findViewById(R.id.album_edit_photocount_tv)).setText(context.getString(
                R.string.photo_count_, album.getPhotorel_cnt()));
        ((TextView) row.findViewById(R.id.album_edit_time_tv)).setText(context.getString(
                R.string.album_last_update_, album.getLast_update(context.getResources())));
        ImageView thumb = (ImageView) row.findViewById(R.id.album_edit_thumb_iv);
        // Covers whose source contains "nopic" show the launcher icon instead of being loaded.
        if (!album.getCoverSrc().contains("nopic")) {
            ImageLoader.loadWithoutFade(album.getCoverSrc(), thumb);
        } else {
            thumb.setImageResource(R.drawable.ic_launcher);
        }
        // Tags are set on every bind, so a recycled row's clicks report its current album.
        row.setTag(album);
        row.setOnClickListener(this);
        row.findViewById(R.id.btnMore).setTag(album);
        row.findViewById(R.id.btnMore).setOnClickListener(this);
        return row;
    }

    @Override
    public void onClick(View v) {
        // The row and its more button both carry the Album as tag, so this cast holds for either
        // view.
        Album album = (Album) v.getTag();
        if (v.getId() == R.id.btnMore) {
            MenuPresenter moreMenu = MenuPresenter.create(context, v);
            moreMenu.inflate(R.menu.album_edit_list);
            moreMenu.setOnItemSelectedListener(new AlbumActionListener(this, album));
            moreMenu.show();
        } else {
            // A row click opens DashboardActivity on the album's photo list. The fragment and
            // request types travel as enum ordinals, so they are read back by the same enum order.
            Intent intent = new Intent(context, DashboardActivity.class);
            intent.putExtra("velvozo.intent.EXTRA_FRAGMENT_ID", FragmentType.PHOTO_LIST.ordinal());
            intent.putExtra("velvozo.intent.EXTRA_REQUEST_TYPE", RequestType.PROFILE_ALBUMS_PHOTOS.ordinal());
            intent.putExtra("velvozo.intent.EXTRA_ALBUM_ID", album.getAlbumId());
            intent.putExtra("velvozo.intent.EXTRA_SREEN_TITLE", album.getTitle());
            context.startActivity(intent);
        }
    }

    /**
     * Removes the album by equals and redraws. nextPageUrl is untouched, so paging goes on from
     * the same next page.
     */
    void removeAlbum(Album album) {
        items.remove(album);
        notifyDataSetChanged();
    }

    /** After an edit the screen loads the list anew. */
    @Override
    public void reload() {
        ((VelvozoListActivity) context).onRefreshStarted(null);
    }
}
