/*
 * Chains two requests on one listener: the user's album list first, then the category list, and
 * onResponse tells the two apart by the object's type. The albums fill the activity's list and the
 * spinner titles in the same order, so a spinner position indexes albums. onLoadSuccess is called
 * only after the categories arrive, and an error from either request calls onLoadFailed.
 */
package com.velvozo.app;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvozo.api.request.GsonRequest;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.model.Album;
import com.velvozo.model.AlbumListByUser;
import com.velvozo.model.CategoryList;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;
import com.velvozo.model.User;
import com.velvozo.util.UiUtils;

import java.util.ArrayList;

/**
 * Loads the user's albums into the send screen's album spinner, then the categories the new-album
 * dialog offers, and reports through the screen's load-state methods.
 */
final class LoadAlbumsTask implements Response.Listener, Response.ErrorListener {
	final PhotoSendActivity activity;

	LoadAlbumsTask(PhotoSendActivity activity) {
		this.activity = activity;
	}

	void execute() {
		activity.getToolbar().setProgressVisible(true);
		RequestManager.getInstance().addRequest(new GsonRequest<>(RequestURI.get(RequestType.PROFILE_ALBUMS_SEND_PHOTO,
				User.getCurrentUser().getUserName()), AlbumListByUser.class, this, this, null));
	}

	@Override
	public void onResponse(Object response) {
		// Categories are requested only after the albums have been handled, so reaching this point
		// means albums are already set.
		if (response instanceof CategoryList) {
			activity.categories = ((CategoryList) response).getCategoryList();
			activity.onLoadSuccess();
			return;
		}
		AlbumListByUser list = (AlbumListByUser) response;
		// A login error ends the chain before any categories are requested.
		if (list.hasLoginError()) {
			activity.onSessionExpired();
			return;
		}
		activity.albums = list.getAlbumList(RequestType.PROFILE_ALBUMS_SEND_PHOTO);
		ArrayList<String> titles = new ArrayList<>();
		for (Album album : activity.albums) {
			titles.add(album.getTitle());
		}
		// The spinner shows titles only; NextClickListener maps the selected position back to
		// activity.albums.
		activity.albumSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, titles));
		RequestManager.getInstance().addRequest(new GsonRequest<>(RequestURI.get(RequestType.CATEGORIES), CategoryList.class,
				this, this, null));
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.onLoadFailed(UiUtils.getErrorMessage(activity, error));
	}
}
