/*
 * Sign-up form. onCreate makes the status bar translucent on KitKat and later, then wires the
 * email, name, username and password fields to their watchers and the submit button. attemptSignUp
 * checks the fields locally, marks each bad field with an error and focuses one of them. If all
 * checks pass, it swaps the form for a progress view and runs SignUpTask. The trimmed email and
 * password are kept in fields at submit time, and signUpTask blocks a second submission while it
 * is non-null.
 */
package com.velvozo.app;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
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

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.velvozo.R;
import com.velvozo.model.User;
import com.velvozo.util.ViewUtils;

public class SignUpActivity extends Activity {
	SignUpTask signUpTask = null;
	View progressView;
	View formView;
	EditText passwordField, nameField;
	private TextView progressMessageView;
	EditText emailField;
	final User user = new User();
	EditText usernameField;
	Exception error;
	String password, pendingPassword;
	String pendingEmail;
	private String email;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	final void showProgress(boolean show) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			// On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which
			// allow
			// for very easy animations. If available, use these APIs to fade-in
			// the progress spinner.
			int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

			progressView.setVisibility(View.VISIBLE);
			progressView.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0)
					.setListener(new StatusAnimatorListener(this, show));

			formView.setVisibility(View.VISIBLE);
			formView.animate().setDuration(shortAnimTime).alpha(show ? 0 : 1)
					.setListener(new FormAnimatorListener(this, show));
		} else {
			// The ViewPropertyAnimator APIs are not available, so simply show
			// and hide the relevant UI components.
			progressView.setVisibility(show ? View.VISIBLE : View.GONE);
			formView.setVisibility(show ? View.GONE : View.VISIBLE);
		}
	}

	public void attemptSignUp() {
		// A sign-up already in flight ignores further attempts.
		if (signUpTask != null) {
			return;
		}

		// Reset errors.
		emailField.setError(null);
		passwordField.setError(null);
		usernameField.setError(null);
		nameField.setError(null);

		// Store values at the time of the sign-up attempt.
		email = emailField.getText().toString().trim();
		// Email and password are trimmed and stored for the task. Username and name are read
		// without trimming.
		password = passwordField.getText().toString().trim();

		boolean cancel = false;
		// Checks run in the order password, email, username, name, and each failure overwrites
		// focusView. With a bad password and an empty name, both show errors but name gets the
		// focus.
		View focusView = null;

		// Check for a valid password.
		if (TextUtils.isEmpty(password)) {
			passwordField.setError(getString(R.string.error_field_required));
			focusView = passwordField;
			cancel = true;
		} else if (password.length() < 6) {
			passwordField.setError(getString(R.string.error_invalid_password));
			focusView = passwordField;
			cancel = true;
		}

		// Check for a valid email address.
		if (!VelvozoApp.isValidEmail(email)) {
			emailField.setError(getString(R.string.error_invalid_email_sign_up));
			focusView = emailField;
			cancel = true;
		}

		// Check for a valid username
		if (TextUtils.isEmpty(usernameField.getText().toString())) {
			usernameField.setError(getString(R.string.error_field_required));
			focusView = usernameField;
			cancel = true;
		} else if (usernameField.length() < 4) {
			usernameField.setError(getString(R.string.error_invalid_username));
			focusView = usernameField;
			cancel = true;
		}

		// Check for a valid name
		if (TextUtils.isEmpty(nameField.getText().toString())) {
			nameField.setError(getString(R.string.error_field_required));
			focusView = nameField;
			cancel = true;
		}

		// cancel is set only together with focusView, so focusView is non-null here.
		if (cancel) {
			// There was an error; don't attempt sign-up and focus a
			// form field with an error.
			focusView.requestFocus();
		} else {
			// Show a progress spinner, and kick off a background task to
			// perform the sign-up attempt.
			showProgress(true);
			signUpTask = new SignUpTask(this);
			signUpTask.execute((Void) null);
		}
	}

	@SuppressLint("NewApi") @Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signup);

		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window w = getWindow();
			WindowManager.LayoutParams attributes = w.getAttributes();
			// KitKat and later: the status bar becomes translucent and both system bars are tinted
			// transparent, so the layout draws behind them.
			attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			w.setAttributes(attributes);

			SystemBarTintManager tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setStatusBarTintColor(Color.TRANSPARENT);
			tintManager.setNavigationBarTintEnabled(true);
			tintManager.setNavigationBarTintColor(Color.TRANSPARENT);
		}
		// Set up the sign-up form.
		Button signInButton = (Button) findViewById(R.id.sign_in_button);
		emailField = (EditText) findViewById(R.id.email);
		// Every input field is right-aligned.
		emailField.setGravity(Gravity.RIGHT);
		emailField.addTextChangedListener(new EmailWatcher(this));

		nameField = (EditText) findViewById(R.id.name);
		nameField.setGravity(Gravity.RIGHT);

		usernameField = (EditText) findViewById(R.id.username);
		usernameField.setGravity(Gravity.RIGHT);
		usernameField.addTextChangedListener(new UsernameTextWatcher(this));

		passwordField = (EditText) findViewById(R.id.password);
		passwordField.setGravity(Gravity.RIGHT);
		passwordField.addTextChangedListener(new PasswordTextWatcher(this));
		// The password field's editor action is handled by its own listener, separate from the
		// button click.
		passwordField.setOnEditorActionListener(new PasswordEditorActionListener(this));

		formView = findViewById(R.id.login_form);
		progressView = findViewById(R.id.login_status);
		progressMessageView = (TextView) findViewById(R.id.login_status_message);

		signInButton.setOnClickListener(new SignInClickListener(this));

		// Styling is applied once over the whole window, after all views are found and wired.
		ViewUtils.applyStyle(getWindow().getDecorView(), new int[0]);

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
