/*
 * Account settings screen. onCreate calls initViews, which routes every toggle's clicks to the
 * onClick switch and starts LoadProfileTask; the temporary avatar file is then set. Avatar changes
 * run as a chain of activity results: the camera (request 2) writes into avatarFile, or a gallery
 * pick (request 1) is copied into it. Either way cropImage (request 3) follows, and a crop result
 * that carries an image path starts CropResultTask. The profile, password and status dialogs share
 * the dialog field and the EditText fields with the listener and watcher classes that receive this
 * activity.
 */
package com.velvozo.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velvozo.R;
import com.velvozo.adapter.ChooserAdapter;
import com.velvozo.adapter.StatusAdapter;
import com.velvozo.adapter.listener.LoadStateListener;
import com.velvozo.capture.CropImageActivity;
import com.velvozo.model.Profile;
import com.velvozo.model.User;
import com.velvozo.cache.CacheStore;
import com.velvozo.util.AppInfo;
import com.velvozo.util.ViewUtils;
import com.velvozo.widget.RetryView;
import com.velvozo.widget.TooltipManager;
import com.velvozo.widget.TooltipMode;
import com.velvozo.widget.actionbar.ActionBarOption;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class SettingsActivity extends ToolbarActivity implements OnClickListener, LoadStateListener {
	ProgressDialog progressDialog;
	Dialog dialog;
	/**
	 * These fields are reassigned each time their dialog opens, so they always refer to the views
	 * of the most recent profile or password dialog.
	 */
	EditText emailField, nameField, aboutField, websiteField, currentPassField, newPassField, confirmPassField;
	/**
	 * Profile that the edit-profile and status dialogs read from. Both dereference it, so they
	 * must not open before it is set.
	 */
	Profile profile;
	RetryView retryView;
	private EditText usernameField;
	/**
	 * A single fixed temp file shared by all three steps: it is the camera output, the copy target
	 * for gallery images, and the crop input.
	 */
	File avatarFile;
	TextView profileStatusView;

	private void initViews() {
		retryView = (RetryView) findViewById(R.id.retryView1);
		profileStatusView = (TextView) findViewById(R.id.btnProfileStatus);
		findViewById(R.id.profileInfoToggle).setOnClickListener(this);
		findViewById(R.id.action_signout).setOnClickListener(this);
		findViewById(R.id.manage_albums).setOnClickListener(this);
		findViewById(R.id.change_mobile_num).setOnClickListener(this);
		findViewById(R.id.passwordToogle).setOnClickListener(this);
		findViewById(R.id.profileChangeToggle).setOnClickListener(this);
		profileStatusView.setOnClickListener(this);

		ViewUtils.applyStyle(findViewById(R.id.container), new int[0]);
		ViewUtils.applyStyleToViews(new View[] { findViewById(R.id.user_ico) });
		ViewUtils.applyStyleToViews(new View[] { findViewById(R.id.settings_ico) });

		// Built once and made non-cancelable, so the user cannot dismiss it while data is being
		// sent.
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		progressDialog.setMessage(getString(R.string.sending_data));

		((TextView) findViewById(R.id.app_version)).setText(getString(R.string.app_version, AppInfo.versionName(this)));

		new LoadProfileTask(this).execute();

	}

	final void dispatchCameraIntent() {
		try {
			Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera writes the full image into avatarFile instead of returning it in the
			// result. That is why case 2 of onActivityResult only needs to crop.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(avatarFile));
			intent.putExtra("return-data", false);
			// request code 2: photo taken with the camera
			startActivityForResult(intent, 2);
		} catch (Exception e) {
		}

	}

	final void pickImageFromGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		// request code 1: image picked from the gallery
		startActivityForResult(intent, 1);
	}

	private void cropImage() {
		Intent intent = new Intent(this, CropImageActivity.class);
		// The crop screen works on the avatarFile path, with scaling on and a 1:1 aspect ratio for
		// a square avatar.
		intent.putExtra("image-path", avatarFile.getPath());
		intent.putExtra("scale", true);
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// request code 3: cropped avatar
		startActivityForResult(intent, 3);

	}

	private void showEditProfileDialog() {
		// Replaces the shared dialog field. A back press cancels the dialog, but touches outside
		// it do not.
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.dialog_change_profile_info);
		dialog.setCanceledOnTouchOutside(false);
		((TextView) dialog.findViewById(R.id.title)).setText(R.string.edit_profile);
		emailField = (EditText) dialog.findViewById(R.id.editEmail);
		nameField = (EditText) dialog.findViewById(R.id.editPersianName);
		websiteField = (EditText) dialog.findViewById(R.id.editWebsite);
		websiteField.addTextChangedListener(new WebsiteWatcher(this));
		aboutField = (EditText) dialog.findViewById(R.id.editAbout);
		usernameField = (EditText) dialog.findViewById(R.id.editUsername);

		ViewUtils.applyStyleToDialog(dialog);

		websiteField.setTypeface(Typeface.DEFAULT);
		emailField.setTypeface(Typeface.DEFAULT);
		usernameField.setTypeface(Typeface.DEFAULT);

		dialog.findViewById(R.id.btnEditProfile).setOnClickListener(new EditProfileClickListener(this));

		// The fields are filled from the loaded profile only after their views are found and
		// styled.
		nameField.setText(profile.getName());
		aboutField.setText(profile.getDescr());
		emailField.setText(profile.getEmail());
		websiteField.setText(profile.getUrl());
		usernameField.setText(profile.getUsername());

		dialog.show();
	}

	private void showStatusDialog() {
		String[] statusStr = new String[] { getString(R.string.profile_public), getString(R.string.profile_private) };
		// Index 0 means public and 1 means private, matching the order of statusStr. The same
		// value goes to both the adapter and the listener, so the listener knows the starting
		// choice.
		final int initPos = profile.isPublic() ? 0 : 1;
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.dialog_chooser, null);
		((TextView) view.findViewById(R.id.title)).setText(getString(R.string.profile_status));
		ListView listView = (ListView) view.findViewById(android.R.id.list);
		listView.setSelector(R.drawable.lenzortheme_list_selector_holo_light);

		StatusAdapter adapter = new StatusAdapter(this, statusStr, initPos);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new StatusItemClickListener(this, initPos));

		ViewUtils.applyStyle(view, new int[0]);
		// The status dialog also takes over the shared dialog field, replacing any earlier dialog
		// reference.
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		dialog.show();
	}

	private void showPasswordDialog() {
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.dialog_change_password);
		dialog.setCanceledOnTouchOutside(false);
		((TextView) dialog.findViewById(R.id.title)).setText(R.string.edit_pass);
		currentPassField = (EditText) dialog.findViewById(R.id.editCurrentPass);
		// Each password field gets its own watcher bound to this activity, so the three fields can
		// be checked against one another as they change.
		currentPassField.addTextChangedListener(new CurrentPassWatcher(this));
		newPassField = (EditText) dialog.findViewById(R.id.editNewPass1);
		newPassField.addTextChangedListener(new NewPassWatcher(this));
		confirmPassField = (EditText) dialog.findViewById(R.id.editNewPass2);
		confirmPassField.addTextChangedListener(new ConfirmPassWatcher(this));

		dialog.findViewById(R.id.btnEditPass).setOnClickListener(new EditPassClickListener(this));

		ViewUtils.applyStyleToDialog(dialog);
		dialog.show();
	}

	@Override
	public void onProgressChanged(int progress) {
	}

	@Override
	public void onLoadFailed(String message) {
		retryView.showError(message, new SettingsRetryHandler(this));
		retryView.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
		retryView.setVisibility(View.VISIBLE);
		getToolbar().setProgressVisible(false);
	}

	@Override
	public void onLoadStarted() {
		retryView.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
		retryView.setVisibility(View.GONE);
	}

	@Override
	public void onLoadEmpty() {
	}

	/**
	 * Set the first time onLoadSuccess opens the avatar chooser by itself. It stays set for the
	 * life of this instance.
	 */
	private boolean changeAvatarOpened;

	@Override
	public void onLoadSuccess() {
		getToolbar().setProgressVisible(false);
		findViewById(R.id.main_containar).setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
		findViewById(R.id.main_containar).setVisibility(View.VISIBLE);
		// next action 6: open the avatar chooser
		if (getIntent().getExtras() != null && getIntent().getExtras().getInt("velvozo.intent.EXTRA_NEXT_ACTION") == 6) {
			// The chooser opens automatically at most once, because onLoadSuccess can run again, for
			// example after a retry. On later runs, or when the tooltip is not shown, the tooltip
			// is switched to HIDE instead.
			if (changeAvatarOpened || !TooltipManager.getInstance().isShown(R.drawable.album_bg)) {
				TooltipManager.getInstance().apply(R.id.profileChangeToggle, R.drawable.album_bg, TooltipMode.HIDE);
			} else {
				changeAvatarOpened = true;
				findViewById(R.id.profileChangeToggle).performClick();
			}
		}
	}

	public void showUnhandledError() {
		Toast.makeText(this, R.string.unhandled_exception, Toast.LENGTH_LONG).show();
		getToolbar().setProgressVisible(false);
	}

	@Override
	public void onSessionExpired() {
		User.reLogin(this);
	}

	@Override
	public void onEmpty() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled. A cancelled or failed result does nothing, and
		// super.onActivityResult is not called for it.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				// The picked content URI is copied into avatarFile so the crop step always gets a
				// real file path. Try-with-resources also closes both streams.
				try (InputStream input = getContentResolver().openInputStream(data.getData());
						FileOutputStream output = new FileOutputStream(avatarFile)) {
					VelvozoApp.copyStream(input, output);
					output.close();
					input.close();
					cropImage();
				} catch (Exception e) {
				}
				break;
			case 2:
				cropImage();
				break;
			case 3:
				// A crop result without "image-path" returns at once, which skips the
				// super.onActivityResult call below.
				if (data.getStringExtra("image-path") != null) {
					new CropResultTask(this).execute();
				} else {
					return;
				}
				break;

			default:
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.profileInfoToggle:
			showEditProfileDialog();
			break;
		case R.id.profileChangeToggle:
			String[] chooseStr;
			PackageManager pm = getPackageManager();
			// With a camera the list is {camera, gallery}; without one it is only {gallery}.
			// Position 0 therefore means different options, which is why the listener is given
			// chooseStr itself.
			if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
				chooseStr = new String[] { getString(R.string.select_image_camera), getString(R.string.select_image_gallery) };
			} else {
				chooseStr = new String[] { getString(R.string.select_image_gallery) };
			}
			final Dialog avatarDialog = new Dialog(this);
			View chooserView = LayoutInflater.from(this).inflate(R.layout.dialog_chooser, null);

			((TextView) chooserView.findViewById(R.id.title)).setText(R.string.image_select_avatar);
			ListView chooserList = (ListView) chooserView.findViewById(android.R.id.list);
			chooserList.setSelector(R.drawable.lenzortheme_list_selector_holo_light);
			chooserList.setAdapter(new ChooserAdapter(this, chooseStr));
			// avatarDialog is a local dialog, separate from the dialog field used by the other dialogs.
			chooserList.setOnItemClickListener(new AvatarOptionClickListener(this, chooseStr, avatarDialog));

			ViewUtils.applyStyle(chooserView, new int[0]);

			avatarDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			avatarDialog.setContentView(chooserView);
			avatarDialog.setCancelable(true);
			avatarDialog.show();
			break;
		case R.id.change_mobile_num:
			Intent mobileIntent = new Intent(this, FindFriendActivity.class);
			// next action 5: change the mobile number
			mobileIntent.putExtra("velvozo.intent.EXTRA_NEXT_ACTION", 5);
			startActivity(mobileIntent);
			break;
		case R.id.manage_albums:
			Intent intent = new Intent(this, AlbumEditActivity.class);
			startActivity(intent);
			break;
		case R.id.action_signout:
			// Signing out needs confirmation. Both answers are handled by listeners bound to this
			// activity.
			new AlertDialog.Builder(this).setMessage(R.string.exit_account_msg)
					.setPositiveButton(R.string.yes, new SignOutYesListener(this))
					.setNegativeButton(R.string.no, new SignOutNoListener(this)).create().show();
			break;
		case R.id.passwordToogle:
			showPasswordDialog();
			break;
		case R.id.btnProfileStatus:
			showStatusDialog();
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		getToolbar().setTitle(R.string.action_settings);
		getToolbar().setDisplay(ActionBarOption.UP_HOME);
		getToolbar().setUp();
		initViews();

		// Set after initViews, but still inside onCreate, before any click can start the camera,
		// gallery or crop steps that use it.
		avatarFile = new File(CacheStore.getImageDir(), "temp_avatar.jpg");
	}

}
