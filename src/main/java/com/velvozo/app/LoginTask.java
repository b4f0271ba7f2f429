/*
 * Builds the login URL from the form's name and a hashed password, fetches it synchronously on the
 * background thread and parses its login object with Gson. Any failure stores the exception on the
 * activity and returns null, which onPostExecute treats like a refused login. On success it signs
 * in a new User with the name, password and returned salt, saves the public flag, and replaces the
 * task with MainActivity.
 */
package com.velvozo.app;

import android.content.Intent;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.velvozo.R;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.model.LoginResult;
import com.velvozo.model.RequestURI;
import com.velvozo.model.User;
import com.velvozo.util.HashUtil;
import com.velvozo.util.Prefs;

import org.json.JSONObject;

/**
 * Logs in with the name and password the form holds. On success the user is signed in and
 * MainActivity starts; otherwise the form comes back with the error on the password field.
 */
final class LoginTask extends AsyncTask<Void, Void, LoginResult> {
    final LoginActivity activity;

    LoginTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final LoginResult doInBackground(Void... params) {
        try {
            // The SHA-1 is taken over the MD5 result; the user object later keeps the plain
            // password, not this hash.
            String lpass = HashUtil.sha1(HashUtil.md5(activity.password));
            String url = "http://www.photo-service.example/etc/api/"
                    + String.format("login/luser/%s/lpass/%s", activity.username, lpass);
            // fetchSync blocks, which is why this runs in doInBackground; a missing login key
            // throws and is caught below.
            String json = new JSONObject(RequestManager.getInstance().fetchSync(url)).getJSONObject("login").toString();
            return new Gson().fromJson(json, LoginResult.class);
        } catch (Exception e) {
            activity.lastError = e;
            return null;
        }
    }

    @Override
    protected final void onPostExecute(LoginResult result) {
        // Cleared on every outcome, before either branch runs.
        activity.loginTask = null;
        if (result != null && "success".equals(result.type)) {
            User user = new User();
            user.setUsername(activity.username);
            user.setPassword(activity.password);
            user.setPasswordSalt(result.passsalt);
            // A success answer is expected to carry a profile, and its public flag goes to the
            // shared preferences.
            Prefs.putBoolean("pref_key_is_public", result.profile.isPublic());
            // Dispose, sign in, then init is the same order that the guest sign-in uses.
            RequestURI.dispose();
            User.signIn(user);
            RequestURI.init();

            Intent intent = new Intent(activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.showProgress(false);
            activity.passwordField.setError(activity.getString(R.string.invalid_username_or_password));
            activity.passwordField.requestFocus();
        }
    }
}
