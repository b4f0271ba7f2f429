package com.velvozo.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.b.r;

import com.android.volley.toolbox.RequestFuture;
import com.google.android.gms.gcm.d;
import com.google.android.gms.iid.a_2;
import com.velvozo.R;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.JsonObjectRequest;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;
import com.velvozo.util.Prefs;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is a IntentService that obtains the GCM registration token for
 * the app, subscribes it to the topics in TOPICS and sends it to
 * the application server.
 */
public class RegistrationIntentService extends IntentService {

    /**
     * The list of topics this app is subscribing and listening to.
     **/
    private static final String[] TOPICS = {"global"};

    /**
     * The default constructor for this service.
     */
    public RegistrationIntentService() {
        super("RegIntentService");
    }

    /**
     * Subscribe to any GCM topics of interest, as defined by the TOPICS constant.
     *
     * @throws IOException if the subscription fails
     */
    private void subscribeTopics(String token) throws IOException {
        d pubSub = d.a(this);
        for (String topic : TOPICS) {
            String topicPath = "/topics/" + topic;
            // The token is checked inside the loop, so an empty TOPICS array accepts any token.
            if (token == null || token.isEmpty()) {
                throw new IllegalArgumentException("Invalid appInstanceToken: " + token);
            }
            // Each topic path must match the pattern in d.b, or subscription stops with an
            // exception.
            if (topicPath == null || !d.b.matcher(topicPath).matches()) {
                throw new IllegalArgumentException("Invalid topic name: " + topicPath);
            }
            Bundle extras = new Bundle();
            extras.putString("gcm.topic", topicPath);
            pubSub.a.a(token, topicPath, extras);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Any failure in token fetch, subscription or sending stores false. The completion
        // broadcast is sent either way.
        try {
            a_2 instanceID = a_2.b(this);
            String token = instanceID.a(getString(R.string.gcm_defaultSenderId),
                    "GCM", null);

            // Subscription runs first; if it throws, the token is never sent to the server.
            subscribeTopics(token);

            // send the token to our server
            boolean sentToken = sendRegistrationToServer(token);
            Prefs.putBoolean("sentTokenToServer", sentToken);
        } catch (Exception e) {
            // Set the token flag to false
            Prefs.putBoolean("sentTokenToServer", false);
        }

        // Notify UI that registration has completed.
        Intent registrationComplete = new Intent("registrationComplete");
        // Sent whether or not registration succeeded. Receivers read sentTokenToServer for the
        // outcome.
        r.a(this).a(registrationComplete);
    }

    /**
     * Saves the token and registers it with the application server.
     *
     * @param token The new token.
     * @return whether the server reported success
     */
    private static boolean sendRegistrationToServer(String token) {
        // reset the value
        boolean isSuccess = false;

        // Save the token on preference
        Prefs.putString("gcm_register_id", token);
        // do a basic synchronous request to get the response
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        // The token is already saved in preferences at this point, so it is kept even if the
        // request fails.
        JsonObjectRequest request = new JsonObjectRequest(0, RequestURI.get(RequestType.GCM_REGISTER, token), null, future, future, null);
        RequestManager.getInstance().addRequest(request);

        try {
            // now wait till we get the response
            JSONObject response = future.get(15000, TimeUnit.MILLISECONDS);
            // Success requires gcmregister.type to equal "success". Any other reply, or any caught
            // exception, returns false.
            if (response != null && response.has("gcmregister")) {
                JSONObject info = response.getJSONObject("gcmregister");
                if ("success".equals(info.getString("type")))
                    isSuccess = true;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return isSuccess;
    }
}
