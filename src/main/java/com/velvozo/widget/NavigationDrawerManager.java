/*
 * Builds and holds an end-gravity navigation drawer with an account header, then fills it from
 * profile and advertisement data. The constructor builds the header and drawer with listeners that
 * each hold this manager. It adds fixed items plus guest-only or member-only items, then calls
 * loadData. loadData gets each of two responses from CacheStore or through a network request.
 * handleResponse parses them with Gson into the profile field and extra drawer items.
 */
package com.velvozo.widget;

import android.graphics.Color;
import android.view.Gravity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvozo.R;
import com.velvozo.app.BaseToolbarActivity;
import com.velvozo.cache.CacheStore;
import com.velvozo.cache.DeviceIdentifier;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.TextRequest;
import com.velvozo.controller.callbacks.ResultListener;
import com.velvozo.model.AdvertiseInfo;
import com.velvozo.model.AdvertiseInfo.AdvertiseItem;
import com.velvozo.model.Profile;
import com.velvozo.model.ProfileInfo;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;
import com.velvozo.model.User;
import com.velvozo.widget.actionbar.VelvozoToolbar;

import java.util.ArrayList;

public final class NavigationDrawerManager implements Response.ErrorListener {

	BaseToolbarActivity activity;
	final ResultListener   controller;
	private com.mikepenz.materialdrawer.a_2  drawer;
	public com.mikepenz.materialdrawer.o drawerResult;
	android.support.v4.widget.v swipeLayout;
	Profile                profile;
	VelvozoToolbar toolbar;

	public NavigationDrawerManager(BaseToolbarActivity activity, ResultListener controller, VelvozoToolbar toolbar) {
		this.activity   = activity;
		this.controller = controller;
		this.toolbar    = toolbar;

		com.mikepenz.materialdrawer.e.b_2.a(new DrawerImageLoader(this));

		// The constructor needs a non-null current user here, unlike loadData, which checks for
		// one.
		drawer = new com.mikepenz.materialdrawer.f().a(activity)
				.b()
				.a()

				.a(new com.mikepenz.materialdrawer.d.t()
				.b(User.getCurrentUser().getUserName())
				.a(activity.getResources().getDrawable(R.drawable.ic_launcher))
				)
				.a(new ToastClickListener(this))
				.a(new ProfileItemClickListener(this))
				.c();
		com.mikepenz.materialdrawer.t builder = new com.mikepenz.materialdrawer.t()
		.a(activity)
		.a()
		.a(toolbar)
		.a(new DrawerItemClickListener(this))
		.a(drawer)
		.a(Gravity.END)
		.a(new DrawerCallbacks(this))
		.b();

		builder.a(
				new com.mikepenz.materialdrawer.d.q()
				.c(R.string.dashboard)
				.a(R.string.dashboard)
				.b(true)
				.b(R.drawable.ic_action_action_home),
				new com.mikepenz.materialdrawer.d.q()
				.c(R.string.categories)
				.a(R.string.categories)
				.e()
				.b(R.drawable.ic_action_action_list),
				new com.mikepenz.materialdrawer.d.q()
				.c(R.string.popular)
				.a(R.string.popular)
				.e()
				.b(R.drawable.ic_action_action_favorite)
				)
				;

		// Guests get only a login item after the three shared items; other users get settings,
		// search and find-friend items instead.
		if (User.isGuest()) {
			builder.a(new com.mikepenz.materialdrawer.d.q()
			.c(R.string.guest_login)
			.a(R.string.guest_login)
			.e());

		} else {
			builder.a(new com.mikepenz.materialdrawer.d.q()
			.c(R.string.action_settings)
			.b(R.drawable.ic_action_action_settings)
			.a(R.string.action_settings)
			.e(), 
			new com.mikepenz.materialdrawer.d.q()
			.c(R.string.search)
			.b(R.drawable.ic_action_action_search)
			.a(R.string.search)
			.e(),
			new com.mikepenz.materialdrawer.d.q()
			.c(R.string.action_find_friend)
			.b(R.drawable.ic_action_social_person)
			.a(R.string.action_find_friend)
			.e());
		}
		// Must be assigned before loadData, because a cached response is handled at once and
		// handleResponse adds items to drawerResult.
		drawerResult = builder.d();
		if (profile == null)
			loadData();
	}

	final void loadData() {
		if (User.getCurrentUser() != null) {
			String urlProfileInfo = RequestURI.get(RequestType.PROFILE_INFO, User.getCurrentUser().getUserName());
			// && binds tighter than ||, so the cache is used when it exists and the device is
			// offline, or whenever it is fresh within the type's cache time. Example: a stale
			// entry while online goes to the network.
			if (CacheStore.exists(urlProfileInfo) && !DeviceIdentifier.isNetworkAvailable(activity) || 
					CacheStore.isFresh(urlProfileInfo, RequestType.PROFILE_INFO.getCacheTime())) {
				Object content = CacheStore.load(urlProfileInfo);
				handleResponse(RequestType.PROFILE_INFO, content);
			} else {
				// This manager is the error listener, and onErrorResponse ignores errors, so a
				// failed request leaves the drawer unchanged.
				TextRequest request = new TextRequest(urlProfileInfo, new ProfileResponseHandler(this, urlProfileInfo), this, null);
				RequestManager.getInstance().addRequest(request);	
			}
			
			String urlAdvertiseInfo = RequestURI.get(RequestType.ADVERTISE);
			if (CacheStore.exists(urlAdvertiseInfo) && !DeviceIdentifier.isNetworkAvailable(activity) || 
					CacheStore.isFresh(urlAdvertiseInfo, RequestType.ADVERTISE.getCacheTime())) {
				Object content = CacheStore.load(urlAdvertiseInfo);
				handleResponse(RequestType.ADVERTISE, content);
			} else {
				TextRequest request = new TextRequest(urlAdvertiseInfo, new AdvertiseResponseHandler(this, urlAdvertiseInfo), this, null);
				RequestManager.getInstance().addRequest(request);	
			}
			
		}
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
	}

	public final void handleResponse(RequestType type, Object response) {
		if (type == RequestType.PROFILE_INFO) {
			try {
				// An exception here leaves profile unchanged; a parsed body without a profile sets
				// it to null and skips the header.
				profile = new Gson().fromJson(response.toString(), ProfileInfo.class).profile;
				if (profile != null) {
					updateProfileHeader(profile);
				}
			} catch (Exception e) {
			}
		} else if (type == RequestType.ADVERTISE) {
			try {
				ArrayList<AdvertiseItem> advertise = new Gson().fromJson(response.toString(), AdvertiseInfo.class).advertise;
				if (advertise != null) {
					if (advertise.size() > 0) {
						for (AdvertiseItem ad : advertise) {
							DrawerItemBackgroundStyler drawerItem = new DrawerItemBackgroundStyler();
							// Color.parseColor throws on a malformed color, and the catch then
							// stops the remaining advertisements and the refresh below.
							drawerItem.backgroundStyle = com.mikepenz.materialdrawer.b.b_2.a(Color.parseColor(ad.bgcolor));
							drawerResult.a(drawerItem
							.a(R.string.dynamic_drawer_item)
							.a(ad)
							.a(ad.title)
							.e()
							.d(Color.parseColor(ad.textcolor)));
						}
					}
				}
				

				drawerResult.f().a.b();
			} catch (Exception e) {
			}

		}
	}

	/**
	 * Does nothing for a null profile; otherwise rebuilds the header entry from getUsername and
	 * getImgSrcM, and sets a cover only when getCoverSrc is not the literal NO PIC.
	 */
	final void updateProfileHeader(Profile profile) {
		if (profile != null) {
			drawer.c();
			drawer.a(new com.mikepenz.materialdrawer.d.t()
			.b(profile.getUsername())
			.a(profile.getImgSrcM())
					);
			if (!"NO PIC".equals(profile.getCoverSrc())) {
				drawer.a(new com.mikepenz.materialdrawer.b.d(profile.getCoverSrc()));
			}
			drawerResult.f().a.b();
		}
	}
}
