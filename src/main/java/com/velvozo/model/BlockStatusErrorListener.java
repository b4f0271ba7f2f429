package com.velvozo.model;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvozo.R;

class BlockStatusErrorListener implements Response.ErrorListener {

	final UserRequestManager manager;
	BlockStatusErrorListener(final UserRequestManager manager) {
		this.manager = manager;
		
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(UserRequestManager.sVelvozoApp, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
	}
}
