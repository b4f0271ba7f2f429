/*
 * Profile settings screen built on a preference screen. Setup in a(View, Bundle) finds the avatar,
 * status and version preferences, prepares two temporary avatar files, shows the cancellable wait
 * dialog, and starts the profile loads through ProfileInfo.get and loadProfileInfo. The click
 * handler a(Preference) opens a dialog for each setting and prefills it from the profile field.
 * Each edit goes out through a static helper that shows progressDialog and queues a Volley request
 * with its own tag, and o() cancels all of those tags. The avatar is picked from the gallery or
 * camera, cropped, and the cropped file is handed to PhotoEncodeTask.
 */
package com.velvozo.app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.velvozo.R;
import com.velvozo.app.BaseToolbarActivity;
import com.velvozo.app.VelvozoApp;
import com.velvozo.app.NewNewFindFriendActivity;
import com.velvozo.cache.CacheStore;
import com.velvozo.cache.DeviceIdentifier;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.FormActionRequest;
import com.velvozo.api.request.GsonRequest;
import com.velvozo.api.request.JsonObjectRequest;
import com.velvozo.crop.CropIntentLauncher;
import com.velvozo.model.Profile;
import com.velvozo.model.ProfileInfo;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;
import com.velvozo.model.User;
import com.velvozo.util.Prefs;
import com.velvozo.util.UiUtils;
import com.velvozo.widget.materialpreference.HeaderPreference;
import com.velvozo.widget.materialpreference.Preference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;

public final class ProfileSettingsFragment extends android.support.v7.preference.m
        implements SharedPreferences.OnSharedPreferenceChangeListener, Handler.Callback {
    /**
     * All seven constants hold string resource ids rather than key text. a(Preference) passes each
     * one through a(int) before comparing it with preference.o.
     */
    private static final int keyEditProfile;
    private static final int keyEditAvatar;
    private static final int keyChangeNumber;
    private static final int keyManageAlbums;
    private static final int keyLogout;
    private static final int keyChangePass;
    private static final int keyProfileStatus;
    /**
     * One wait dialog is reused for every request. changePassword and updateProfile replace its
     * text with sending_data before showing it, while toggleProfileStatus shows it with whatever
     * text it already has.
     */
    com.afollestad.materialdialogs.h progressDialog;
    /**
     * Null until a profile is stored. ProfileEditCancelListener treats null as nothing loaded.
     * a(Preference), updateStatusSummary and toggleProfileStatus all dereference it, so they need
     * it set.
     */
    Profile profile;
    /**
     * The gallery copy and the camera output both land here, and cropAvatar reads from here.
     */
    File avatarFile;
    Preference avatarPreference;
    Preference statusPreference;
    private HeaderPreference versionPreference;
    /**
     * Crop output, which case 3 of a(int, int, Intent) hands to PhotoEncodeTask.
     */
    private File croppedAvatarFile;

    static {
        keyEditProfile = R.string.KEY_EDIT_PROFILE;
        keyEditAvatar = R.string.KEY_EDIT_AVATAR;
        keyChangeNumber = R.string.KEY_CHANGE_NUMBER;
        keyManageAlbums = R.string.KEY_MANAGE_ALBUMS;
        keyLogout = R.string.KEY_LOGOUT;
        keyChangePass = R.string.KEY_CHANGE_PASS;
        keyProfileStatus = R.string.KEY_PROFILE_STATUS;
    }

    public ProfileSettingsFragment() {
    }

    /**
     * These static bridges let the listener classes reach the showSnackbar overloads.
     */
    static void showSnackbarMessage(ProfileSettingsFragment fragment, int resId, View[] views) {
        fragment.showSnackbar(resId, views);
    }

    /**
     * The photo arrives already encoded as a string and is sent as data[photostr]. Errors go to a
     * listener built on fragment.S, and timeouts go to AvatarUploadTimeoutCallback.
     */
    static void uploadAvatar(ProfileSettingsFragment fragment, String photo) {
        Map<String, String> params = new HashMap<>();
        params.put("data[photostr]", photo);
        Request request = new FormActionRequest(fragment.f(), RequestURI.get(RequestType.PROFILE_UPLOAD_AVATAR),
                "profilepicuploadform", "profilepicuploadpost", params, new AvatarUploadResponseListener(fragment),
                UiUtils.createErrorListener(fragment.S), new AvatarUploadTimeoutCallback(fragment));
        request.setTag("avatar_update_tag");
        RequestManager.getInstance().addRequest(request);
    }

    /**
     * Errors are reported through a listener built from dialog.f() instead of fragment.S, which
     * ties them to the password dialog. PasswordChangeResponseListener also receives that dialog
     * and the new password.
     */
    static void changePassword(ProfileSettingsFragment fragment, String oldPassword, String newPassword,
                               com.afollestad.materialdialogs.h dialog) {
        fragment.progressDialog.a(fragment.a(R.string.sending_data));
        fragment.progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("data[oldpassword]", oldPassword);
        params.put("data[newpassword]", newPassword);
        Request request = new FormActionRequest(fragment.f(), RequestURI.get(RequestType.PROFILE_CHANGE_PASSWORD),
                "profileeditpassform", "profileeditpasspost", params,
                new PasswordChangeResponseListener(fragment, dialog, newPassword),
                UiUtils.createErrorListener(dialog.f()), new PasswordChangeTimeoutCallback(fragment));
        request.setTag("profile_update_tag");
        RequestManager.getInstance().addRequest(request);
    }

    /**
     * Sends email, name, url and descr only. The username shown in the edit dialog is never part
     * of this form.
     */
    static void updateProfile(ProfileSettingsFragment fragment, String email, String name, String url, String descr) {
        fragment.progressDialog.a(fragment.a(R.string.sending_data));
        fragment.progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("data[email]", email);
        params.put("data[name]", name);
        params.put("data[url]", url);
        params.put("data[descr]", descr);
        Request request = new FormActionRequest(fragment.f(), RequestURI.get(RequestType.PROFILE_EDIT),
                "profileeditform", "profileeditpost", params, new ProfileEditResponseListener(fragment),
                UiUtils.createErrorListener(fragment.S), new ProfileEditTimeoutCallback(fragment));
        request.setTag("commit_profile_update_tag");
        RequestManager.getInstance().addRequest(request);
    }

    static void showSnackbarText(ProfileSettingsFragment fragment, String message, View[] views) {
        fragment.showSnackbar(message, views);
    }

    static void updateStatusSummary(ProfileSettingsFragment fragment) {
        // isPublic() returns a Boolean that is unboxed here. The summary is formatted by
        // a(Object[]) with profile_public or profile_private, and the same flag is then mirrored
        // into pref_key_is_public.
        if (fragment.profile.isPublic()) {
            fragment.statusPreference.a(fragment.a(new Object[]{fragment.a(R.string.profile_public)}));
        } else {
            fragment.statusPreference.a(fragment.a(new Object[]{fragment.a(R.string.profile_private)}));
        }
        Prefs.putBoolean("pref_key_is_public", fragment.profile.isPublic().booleanValue());
    }

    static void pickFromGallery(ProfileSettingsFragment fragment) {
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        // Request code 1 is handled by case 1 of a(int, int, Intent), which copies the picked
        // image into avatarFile.
        fragment.a(intent, 1);
    }

    static void captureFromCamera(ProfileSettingsFragment fragment) {
        try {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The camera writes straight into avatarFile, so case 2 can crop without reading the
            // returned data.
            intent.putExtra("output", Uri.fromFile(fragment.avatarFile));
            intent.putExtra("return-data", false);
            fragment.a(intent, 2);
        } catch (Exception exception) {
        }
    }

    // Requests the opposite of the current profile visibility.
    static void toggleProfileStatus(ProfileSettingsFragment fragment) {
        fragment.progressDialog.show();
        // For example, a public profile sends "private" as the argument of the
        // PROFILE_CHANGE_STATUS URI, and a private profile sends "public".
        String status = fragment.profile.isPublic().booleanValue() ? "private" : "public";
        Request request = new JsonObjectRequest(0, RequestURI.get(RequestType.PROFILE_CHANGE_STATUS, status), null,
                new StatusChangeResponseListener(fragment), UiUtils.createErrorListener(fragment.S),
                new StatusChangeTimeoutCallback(fragment));
        request.setTag("status_update_tag");
        RequestManager.getInstance().addRequest(request);
    }

    public static ProfileSettingsFragment newInstance() {
        Bundle bundle = new Bundle();
        // Action 6 makes a(View, Bundle) pass avatarPreference to a(...) as soon as the view is
        // set up.
        bundle.putInt("velvozo.intent.EXTRA_NEXT_ACTION", 6);
        ProfileSettingsFragment profileSettingsFragment = new ProfileSettingsFragment();
        profileSettingsFragment.f(bundle);
        return profileSettingsFragment;
    }

    // Inflates the preference screen and schedules binding when it changed.
    @Override
    public final void t() {
        if (a == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        PreferenceScreen s = this.a.a(e_3, this.a.b);
        android.support.v7.preference.v manager = a;
        boolean changed;
        // The comparison is by reference, so only a different screen object counts as changed.
        if (s != manager.b) {
            manager.b = s;
            changed = true;
        } else {
            changed = false;
        }
        if (changed) {
            if (s != null) {
                c = true;
                if (d_3) {
                    // Message 1 is posted only when d_3 is set and no message 1 is already queued.
                    // Repeated calls therefore leave a single pending message.
                    if (!f_3.hasMessages(1)) {
                        f_3.obtainMessage(1).sendToTarget();
                    }
                }
            }
        }
    }

    @Override
    public final void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        avatarPreference = (Preference) a((CharSequence) a(keyEditAvatar));
        statusPreference = (Preference) a((CharSequence) a(keyProfileStatus));
        versionPreference = (HeaderPreference) a((CharSequence) "key_version_code");
        android.support.v7.preference.Preference version = versionPreference;
        // The version text is written, and i() called, only when the current value differs.
        if (!"2.0.1(9411011)".equals(version.n)) {
            version.n = "2.0.1(9411011)";
            version.i();
        }
        avatarPreference.b(R.drawable.ic_launcher);
        // getInt would return 0 for a missing key, and 0 never matches 6. Only the newInstance
        // path carries 6.
        if (r != null && r.containsKey("velvozo.intent.EXTRA_NEXT_ACTION") &&
                r.getInt("velvozo.intent.EXTRA_NEXT_ACTION") == 6) {
            a(avatarPreference);
        }
        // Both files have fixed names in CacheStore's image directory, so each new pick, capture
        // or crop overwrites the previous one.
        avatarFile = new File(CacheStore.getImageDir(), "temp_avatar.jpg");
        croppedAvatarFile = new File(CacheStore.getImageDir(), "temp_cropped_avatar.jpg");
        ((BaseToolbarActivity) f()).toolbar.setTitle(R.string.action_settings);
        ((BaseToolbarActivity) f()).toolbar.updateButtons(0);

        // The dialog is shown before either load starts, and cancelling it runs
        // ProfileEditCancelListener.
        progressDialog = new com.afollestad.materialdialogs.m(f()).b(R.string.please_wait_).d().
                a(new ProfileEditCancelListener(this)).g();
        progressDialog.show();
        try {
            // An exception from ProfileInfo.get is only printed. loadProfileInfo still runs next,
            // so the PROFILE_INFO request is sent either way.
            ProfileInfo.get(User.getCurrentUser().getUserName(), true, DeviceIdentifier.isNetworkAvailable(f()), new ProfileInfoLoadListener(this), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadProfileInfo();
    }

    @Override
    public final boolean a(android.support.v7.preference.Preference preference) {
        // Branches are tried in order against preference.o. Every preference, matched or not,
        // returns true.
        if (a(keyEditProfile).equals(preference.o)) {
            View view = LayoutInflater.from(f()).inflate(R.layout.dialog_change_profile_info, null);
            // The layout's own title and button are hidden, and the material dialog supplies the
            // edit_profile title and the send and cancel buttons.
            view.findViewById(R.id.title).setVisibility(View.GONE);
            view.findViewById(R.id.btnEditProfile).setVisibility(View.GONE);
            final EditText editEmail = ButterKnife.findById(view, R.id.editEmail);
            final EditText editPersianName = ButterKnife.findById(view, R.id.editPersianName);
            final EditText editUsername = ButterKnife.findById(view, R.id.editUsername);
            final EditText editWebsite = ButterKnife.findById(view, R.id.editWebsite);
            final EditText editAbout = ButterKnife.findById(view, R.id.editAbout);

            ((TextInputLayout) editEmail.getParent()).setErrorEnabled(true);
            ((TextInputLayout) editPersianName.getParent()).setErrorEnabled(true);


            // profile must be non-null here. Its current values prefill all five fields.
            editPersianName.setText(profile.getName());
            editAbout.setText(profile.getDescr());
            editEmail.setText(profile.getEmail());
            editWebsite.setText(profile.getUrl());
            editUsername.setText(profile.getUsername());


            // EmailNameDialogCallback receives four of the five fields. editUsername is filled in
            // but not passed to it.
            new com.afollestad.materialdialogs.m(f()).a(R.string.edit_profile).c(R.string.send)
                    .d(R.string.cancel).e().a(new EmailNameDialogCallback(this, editEmail, editPersianName, editWebsite, editAbout)).
                    a(view, true).h();

        } else if (a(keyEditAvatar).equals(preference.o)) {
            String[] items;
            // Gallery is always item 0. Camera is added as item 1 only when the device reports
            // FEATURE_CAMERA, so MenuSelectionListener sees index 1 only on devices with a camera.
            if (f().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                items = new String[]{a(R.string.select_image_gallery), a(R.string.select_image_camera)};
            } else {
                items = new String[]{a(R.string.select_image_gallery)};
            }
            new com.afollestad.materialdialogs.m(f()).a(R.string.image_select_avatar)
                    .a(items).b(com.afollestad.materialdialogs.f.END)
                    .a(new MenuSelectionListener(this)).h();
        } else if (a(keyChangeNumber).equals(preference.o)) {
            Intent intent = new Intent(f(), NewNewFindFriendActivity.class);
            // Next action 5 is passed to NewNewFindFriendActivity for the change-number flow.
            intent.putExtra("velvozo.intent.EXTRA_NEXT_ACTION", 5);
            a(intent);
        } else if (a(keyManageAlbums).equals(preference.o)) {
            ((BaseToolbarActivity) f()).showFragment(AlbumManageFragment.newInstance(), true);
        } else if (a(keyLogout).equals(preference.o)) {
            new com.afollestad.materialdialogs.m(f()).a(R.string.exit_account)
                    .b(R.string.exit_account_msg).c(R.string.yes).d(R.string.no).a(new LogoutDialogCallback(this)).h();
        } else if (a(keyChangePass).equals(preference.o)) {
            View view = LayoutInflater.from(f()).inflate(R.layout.dialog_change_password, null);
            view.findViewById(R.id.title).setVisibility(View.GONE);
            view.findViewById(R.id.btnEditPass).setVisibility(View.GONE);
            final EditText editCurrentPass = (EditText) view.findViewById(R.id.editCurrentPass);
            final EditText editNewPass1 = (EditText) view.findViewById(R.id.editNewPass1);
            final EditText editNewPass2 = (EditText) view.findViewById(R.id.editNewPass2);

            ((TextInputLayout) editCurrentPass.getParent()).setErrorEnabled(true);
            ((TextInputLayout) editNewPass1.getParent()).setErrorEnabled(true);
            ((TextInputLayout) editNewPass2.getParent()).setErrorEnabled(true);

            new com.afollestad.materialdialogs.m(f()).a(R.string.edit_pass).
                    a(view, true).c(R.string.send).d(R.string.cancel).
                    e().a(new PasswordChangeDialogCallback(this, editCurrentPass, editNewPass1, editNewPass2)).h();
        } else if (a(keyProfileStatus).equals(preference.o)) {
            String[] items = {a(R.string.profile_public), a(R.string.profile_private)};
            // Preselects the current visibility: public is 0 and private is 1.
            // RadioSelectionCallback also receives this starting index.
            int index = profile.isPublic() ? 0 : 1;
            new com.afollestad.materialdialogs.m(f()).a(R.string.profile_status)
                    .a(items).b(com.afollestad.materialdialogs.f.END)
                    .a(index, new RadioSelectionCallback(this, index)).h();
        }
        return true;
    }

    @Override
    public final void a(int requestType, int resultCode, Intent data) {
        // A result code other than RESULT_OK skips both the switch and the super call.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestType) {
                case 1:
                    try {
                        // Copies the picked content URI's stream into avatarFile, then crops. If
                        // opening or copying throws, no crop starts.
                        InputStream inputStream = f().getContentResolver().openInputStream(data.getData());
                        FileOutputStream fileOutputStream = new FileOutputStream(avatarFile);
                        VelvozoApp.copyStream(inputStream, fileOutputStream);
                        fileOutputStream.close();
                        inputStream.close();
                        cropAvatar();
                    } catch (Exception exception) {
                    }
                    break;

                case 2:
                    // The camera has already written avatarFile through the output extra.
                    cropAvatar();
                    break;

                case 3:
                    // Encodes croppedAvatarFile, the crop target that cropAvatar sets.
                    new PhotoEncodeTask(this).execute(croppedAvatarFile);
                    break;
            }
            super.a(requestType, resultCode, data);
        }
    }


    final void loadProfileInfo() {
        // Uses the current user's name both in the URI and, through the listener, for the result.
        // ProfileLoadTimeoutCallback handles timeouts.
        Request request = new GsonRequest<>(RequestURI.get(RequestType.PROFILE_INFO, User.getCurrentUser().getUserName()),
                ProfileInfo.class, new ProfileInfoResponseListener(this), UiUtils.createErrorListener(S), new ProfileLoadTimeoutCallback(this), null);

        request.setTag("profile_info_tag");
        RequestManager.getInstance().addRequest(request);
    }

    private void cropAvatar() {
        // Reads avatarFile and writes croppedAvatarFile. The last argument is false.
        new CropIntentLauncher(f(), 0, this).startCrop(Uri.fromFile(avatarFile), croppedAvatarFile, false);
    }

    @Override
    public final void n() {
        super.n();
        // Registered here and removed in o(). onSharedPreferenceChanged does nothing with any key.
        a.b.h().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void o() {
        super.o();
        // Cancels every tag this class sets, so none of the pending listeners fire after this
        // point.
        RequestManager.getInstance().getRequestQueue().cancelAll("commit_profile_update_tag");
        RequestManager.getInstance().getRequestQueue().cancelAll("status_update_tag");
        RequestManager.getInstance().getRequestQueue().cancelAll("profile_update_tag");
        RequestManager.getInstance().getRequestQueue().cancelAll("avatar_update_tag");
        RequestManager.getInstance().getRequestQueue().cancelAll("profile_info_tag");
        a.b.h().unregisterOnSharedPreferenceChangeListener(this);
    }

    void showSnackbar(int resId, View... views) {
        // Turns the resource id into text with a(int), then uses the String overload.
        showSnackbar(a(resId), views);
    }

    void showSnackbar(String message, View... views) {
        if (i()) {
            // Nothing is shown unless i() is true. The anchor is the first view passed in, or S
            // when the array is null or empty.
            Snackbar.a(views != null && views.length > 0 ? views[0] : S, message,
                    0).a();
        }
    }

    // Network failures get a retry hint, anything else a generic error.
    static void handleError(ProfileSettingsFragment fragment, Exception e, View[] views) {
        e.printStackTrace();
        // A retry hint appears for UnknownHostException (direct or as the cause),
        // ConnectTimeoutException or TimeoutError. Anything else gets unhandled_exception.
        if (!(e instanceof UnknownHostException) && !(e instanceof ConnectTimeoutException)
                && (e.getCause() == null || !(e.getCause() instanceof UnknownHostException))
                && !(e instanceof TimeoutError)) {
            fragment.showSnackbar(R.string.unhandled_exception, views);
        } else {
            fragment.showSnackbar(R.string.server_error_retry, views);
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    @Override
    public final boolean handleMessage(Message message) {
        return false;
    }
}
