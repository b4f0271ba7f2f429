package com.velvozo.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velvozo.app.NewLoginActivity;
import com.velvozo.cache.CacheStore;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.controller.FollowingListManager;
import com.velvozo.util.Prefs;

final class ReLoginRunnable implements Runnable {

	
	final Activity activity;
	final boolean[] forceLogin;


	ReLoginRunnable(final Activity activity, final boolean[] forceLogin) {

		this.activity = activity;
		this.forceLogin = forceLogin;
	}


	@Override
	public final void run() {
		try {
			RequestManager.getInstance().addRequest(
					RequestURI.get(RequestType.GCM_UNREGISTER,
							Prefs.get("gcm_register_id", "noId")));
		} catch (Exception e2) {
			e2.printStackTrace();
		}

		CacheStore.removeExternal("user");
		CacheStore.removeSecondary("user");

		RequestURI.dispose();
		FollowingListManager.clearInstance();
		ContactsDBHelper.dispose();

		User.mCurrentUser = null;
		Prefs.clear();

		RequestManager.getInstance().getRequestQueue().getCache().clear();

		// Clears the stored preferences
		activity.getSharedPreferences("velvozo.data", Context.MODE_PRIVATE).edit().clear().commit();
		Intent ii = new Intent(activity, NewLoginActivity.class);
		ii.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (forceLogin != null && forceLogin.length > 0 && forceLogin[0])
			ii.putExtra("velvozo.intent.EXTRA_NEXT_ACTION", 1);
		activity.startActivity(ii);
		activity.finish();
	}
}
