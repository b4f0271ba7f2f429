package com.velvozo.model;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.m;
import com.velvozo.R;
import com.velvozo.app.NewLoginActivity;
import com.velvozo.cache.CacheStore;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.controller.FollowingListManager;
import com.velvozo.db.upload_queue.UploadQueueContract;
import com.velvozo.util.Prefs;

import java.lang.ref.WeakReference;

public class User$AsyncUserLogout extends AsyncTask<Void, Void, Void> {

	
	final WeakReference<Activity> mActivityWeakReference;
	final boolean isForcedLogin;
	h mMaterialDialog;
	
	public User$AsyncUserLogout(final Activity activity, final boolean isForcedLogin) {
		mActivityWeakReference = new WeakReference<Activity>(activity);
		this.isForcedLogin = isForcedLogin;
		
		this.mMaterialDialog = new m(activity).b(R.string.please_wait_).d().g();
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		mMaterialDialog.show();
	}

	@Override
	protected Void doInBackground(Void... params) {
		if (mActivityWeakReference.get() != null) {
			try {
				RequestManager.getInstance().addRequest(
						RequestURI.get(RequestType.GCM_UNREGISTER,
								Prefs.get("gcm_register_id", "noId")));
			} catch (Exception e2) {
				e2.printStackTrace();
			}

			((NotificationManager) mActivityWeakReference.get()
					.getSystemService(Context.NOTIFICATION_SERVICE))
					.cancelAll();
			
			User.mCurrentUser = null;
			CacheStore.removeExternal("user");
			CacheStore.removeSecondary("user");

			RequestURI.dispose();
			FollowingListManager.clearInstance();
			ContactsDBHelper.dispose();

			Prefs.clear();
			
			mActivityWeakReference.get().getContentResolver()
					.delete(UploadQueueContract.CONTENT_URI, null, null);
			
			if(mActivityWeakReference.get() != null) {
				mActivityWeakReference.get().getSharedPreferences("velvozo.data", Context.MODE_PRIVATE).edit().clear().commit();
			}

		}
		return null;
	}
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		
		if(mActivityWeakReference.get() != null) {
			
			mMaterialDialog.dismiss();
			
			Intent ii = new Intent(mActivityWeakReference.get(), NewLoginActivity.class);
			ii.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			if (isForcedLogin) ii.putExtra("velvozo.intent.EXTRA_NEXT_ACTION",
					1);
			mActivityWeakReference.get().startActivity(ii);
			mActivityWeakReference.get().finish();
		}
	}

}
