/*
 * Runs sign-in: onCreate skips straight to MainActivity in a new cleared task when a user is
 * already signed in or when old cached user files exist, and otherwise wires the form fields and
 * buttons to listener classes that receive this activity. attemptLogin checks the typed username
 * and password, swaps the form for the progress status and starts a LoginTask; while loginTask is
 * non-null, further attempts return at once. The deprecated helpers read, restore and delete the
 * user.data and user.info files under the cache's data folder.
 */
package com.velvozo.app;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velvozo.R;
import com.velvozo.model.RequestURI;
import com.velvozo.model.User;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.velvozo.util.SerializationUtil;
import com.velvozo.util.ViewUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

public class LoginActivity extends Activity {

    String username;
    Dialog dialog;
    EditText usernameField;
    String password;
    EditText passwordField;
    EditText hiddenField;
    LoginTask loginTask = null;
    View loginForm;
    View loginStatus;
    private TextView loginStatusMessage;
    Exception lastError;

    /**
     * Static so it can run without an activity instance; it resolves the cache directory through
     * VelvozoApp.getInstance() and deletes each of the two files only if it exists.
     */
    @Deprecated
    public static void clearSavedUser() {

        String cacheDir = VelvozoApp.getInstance().getCacheDir().getPath() + File.separator;
        File userData = new File(cacheDir + "data", "user" + ".data");
        if (userData.exists())
            userData.delete();

        File userInfo = new File(cacheDir + "data", "user" + ".info");
        if (userInfo.exists())
            userInfo.delete();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    final void showProgress(final boolean show) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {

            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            // Both views stay visible while they cross-fade: with show true the status fades to
            // alpha 1 and the form to 0, and the reverse for false; the listeners receive show so
            // they can act when each fade ends.
            loginStatus.setVisibility(View.VISIBLE);
            loginStatus.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new StatusAnimatorListener(this, show));

            loginForm.setVisibility(View.VISIBLE);
            loginForm.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new FormAnimatorListener(this, show));
        } else {

            // Older platforms take this plain switch without fading.
            loginStatus.setVisibility(show ? View.VISIBLE : View.GONE);
            loginForm.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    @Deprecated
    private boolean hasSavedUser() {

        String cacheDir = this.getCacheDir().getPath() + File.separator;
        File userInfo = new File(cacheDir + "data", "user" + ".info");
        File userData = new File(cacheDir + "data", "user" + ".data");

        // Both files must exist for a saved user to count; one file alone is ignored.
        return userInfo.exists() && userData.exists();
    }

    @Deprecated
    private Object readSavedUser() {

        String cacheDir = this.getCacheDir().getPath() + File.separator;
        File file = new File(cacheDir + "data", "user" + ".data");
        String text;
        Object obj = null;
        try {

            // The data file holds one serialized String, which SerializationUtil then turns into
            // the user object; any exception along the way leaves obj null.
            ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file));
            text = (String) ois.readObject();
            ois.close();
            obj = SerializationUtil.deserialize(text);
        } catch (Exception e) {

        }

        return obj;
    }

    @Deprecated
    private void restoreSavedUser() {

        User user = (User) readSavedUser();
        // The read result is signed in and then both cache files are deleted, so the restore
        // happens only once.
        User.signIn(user);
        clearSavedUser();
    }

    public void attemptLogin() {

        if (loginTask != null)
            return;

        usernameField.setError(null);
        passwordField.setError(null);

        // Both values are trimmed before checking, so a password of only spaces counts as empty.
        username = usernameField.getText().toString().trim();
        password = passwordField.getText().toString().trim();

        boolean cancelLogin = false;
        View focusView = null;

        // Password is checked first and username second, so when both fail the username field ends
        // up focused. Example: an empty username with password "ab" sets both errors and focuses
        // the username; password "abc" passes, since only a length below 3 is rejected.
        if (TextUtils.isEmpty(password)) {

            passwordField.setError(getString(R.string.error_field_required));
            focusView = passwordField;
            cancelLogin = true;
        } else if (password.length() < 3) {

            passwordField.setError(getString(R.string.error_invalid_password));
            focusView = passwordField;
            cancelLogin = true;
        }

        if (TextUtils.isEmpty(username)) {

            usernameField.setError(getString(R.string.error_field_required));
            focusView = usernameField;
            cancelLogin = true;
        }

        if (cancelLogin) {

            focusView.requestFocus();
        } else {

            showProgress(true);
            VelvozoApp.hideKeyboard(LoginActivity.this);
            loginTask = new LoginTask(this);
            loginTask.execute((Void) null);
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // On KitKat and later the status bar is made translucent and both system bars get a fully
        // transparent tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);

            SystemBarTintManager bar = new SystemBarTintManager(this);
            bar.setStatusBarTintEnabled(true);
            bar.setStatusBarTintColor(0x00000000);

            bar.setNavigationBarTintEnabled(true);
            bar.setNavigationBarTintColor(0x00000000);
        }

        // Both the signed-in path and the restore path open MainActivity with CLEAR_TASK and
        // NEW_TASK, so back does not return to this login screen; within onCreate, RequestURI.init
        // runs only on the restore path.
        if (User.IsSignedIn()) {

            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

            finish();
        } else if (hasSavedUser()) {

            restoreSavedUser();
            RequestURI.init();

            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

            finish();
        }

        findViewById(R.id.txtLogin).setOnClickListener(new LoginLinkClickListener(this));
        findViewById(R.id.guest_button).setOnClickListener(new GuestClickListener(this));
        findViewById(R.id.txtRemember).setOnClickListener(new RememberClickListener(this));

        Button signInButton = (Button) findViewById(R.id.sign_in_button);
        usernameField = (EditText) findViewById(R.id.username);
        usernameField.setGravity(Gravity.RIGHT);
        usernameField.addTextChangedListener(new UsernameTextWatcher(this));

        passwordField = (EditText) findViewById(R.id.password);
        passwordField.setGravity(Gravity.RIGHT);
        passwordField.addTextChangedListener(new PasswordTextWatcher(this));
        passwordField.setOnEditorActionListener(new PasswordEditorActionListener(this));

        loginForm = findViewById(R.id.login_form);
        loginStatus = findViewById(R.id.login_status);
        loginStatusMessage = (TextView) findViewById(R.id.login_status_message);
        signInButton.setOnClickListener(new SignInClickListener(this));

        ViewUtils.applyStyle(getWindow().getDecorView());
    }

    @Override
    public void onStart() {

        super.onStart();
        com.google.a.a.a.n.a().a(this);
    }

    @Override
    public void onStop() {

        super.onStop();
        com.google.a.a.a.n.a().b(this);
    }
}
