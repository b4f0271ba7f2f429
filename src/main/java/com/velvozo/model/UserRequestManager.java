package com.velvozo.model;

import android.os.Handler;

import com.velvozo.app.VelvozoApp;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.TextRequest;

public class UserRequestManager {

	static final VelvozoApp sVelvozoApp = VelvozoApp.getInstance();
	
	private static final Handler mHandler = new Handler();
	private static UserRequestManager singleton;
	private UserRequestManager() {}
	
	public static UserRequestManager getInstance() {
		if(singleton == null) {
			singleton = new UserRequestManager();
		}
		return singleton;
	}
	
	public void changeBlockStatus(Profile profile, UserRequestManager$OnBlockStatusChangedListener listener) {
		
		TextRequest request = new TextRequest(profile.getIgnoreLink(), new BlockStatusResponseListener(this, listener), new BlockStatusErrorListener(this), null );
		RequestManager.getInstance().addRequest(request);
		
		new Thread(new NoOpRunnable(this)).start();
	}
	
}
