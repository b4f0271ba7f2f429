package com.velvozo.model;

import android.widget.Toast;

import com.a.a.ae;
import com.a.a.y;
import com.velvozo.R;

class BlockStatusErrorListener implements y {

	final UserRequestManager manager;
	BlockStatusErrorListener(final UserRequestManager manager) {
		this.manager = manager;
		
	}
	
	@Override
	public void onErrorResponse(ae error) {
		Toast.makeText(UserRequestManager.sVelvozoApp, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
	}
}
