package com.velvozo.model;

import android.widget.Toast;

import com.android.volley.Response;
import com.velvozo.R;

import org.json.JSONObject;

class BlockStatusResponseListener implements Response.Listener<String> {


	final UserRequestManager manager;
	final UserRequestManager$OnBlockStatusChangedListener listener;
	BlockStatusResponseListener(final UserRequestManager manager, final UserRequestManager$OnBlockStatusChangedListener listener){
		this.manager = manager;
		this.listener = listener;

	}
	
	@Override
	public void onResponse(String response) {

		try {
			JSONObject ignoreJSON = (new JSONObject(response)).getJSONObject("profileignore");
			
			//Check STATUS
			if(ignoreJSON.getString("type").equalsIgnoreCase("success")) {
				listener.onBlockStatusChanged();
			}
			else {
				try {
					Toast.makeText(UserRequestManager.sVelvozoApp, ignoreJSON.getString("value"), Toast.LENGTH_SHORT).show();
				} catch (Exception e2) {
				}
			}
		}
		catch (Exception e) {
			Toast.makeText(UserRequestManager.sVelvozoApp, R.string.server_error_retry, Toast.LENGTH_SHORT).show();
		}
	}

	
}
