/*
 * On a background thread, sends the registration id to the server and blocks on a Volley future
 * for up to 15 seconds waiting for the answer. Only when the response's gcmregister object has
 * type success does it make the follow-up call with the context.
 */
package com.velvozo.app;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.toolbox.RequestFuture;
import com.velvozo.api.request.JsonObjectRequest;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Sends the old GCM client's registration id to the app's server and, once the server takes it,
 * marks it as registered there.
 */
final class GcmRegisterTask extends AsyncTask<Void, Void, Void> {

    final MainActivity activity;
    final Context context;
    final String regId;

    GcmRegisterTask(MainActivity activity, Context context, String regId) {
        this.activity = activity;
        this.context = context;
        this.regId = regId;
    }

    @Override
    protected Void doInBackground(Void... params) {
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        // Method 0 is GET in Volley; the future serves as both listener and error listener, so
        // get() either returns the JSON or throws.
        RequestManager.getInstance().addRequest(new JsonObjectRequest(0, RequestURI.get(RequestType.GCM_REGISTER, regId), null, future, future, null));
        try {
            JSONObject info = future.get(15000, TimeUnit.MILLISECONDS).getJSONObject("gcmregister");
            if ("success".equals(info.getString("type"))) {
                com.google.android.a.c.a(context, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
