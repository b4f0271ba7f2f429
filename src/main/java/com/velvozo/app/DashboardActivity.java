/*
 * Hosts the main screen. It turns launch intents, deep-link URIs and drawer selections into
 * fragments in R.id.content_frame, and it runs the app-update and contacts permission flows.
 * handleLaunchIntent runs on first creation and on every new intent, and falls back to
 * navigateToMenuItem(R.string.dashboard) whenever it cannot pick a fragment. The dashboard entry
 * queues the update check tagged "req_update_tag", which onPause cancels, and requests contacts
 * with code 11; the update path requests storage with code 12, and onRequestPermissionsResult
 * routes both codes back. Bus registration is paired across onStart and onStop, and the update
 * receiver across onResume and onPause.
 */
package com.velvozo.app;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;

import com.afollestad.materialdialogs.m;
import com.android.volley.Request;
import com.e.a.l;
import com.velvozo.R;
import com.velvozo.app.fragments.CategoryListFragment;
import com.velvozo.app.fragments.ContactAccessDialogFragment;
import com.velvozo.app.fragments.DashboardFragment;
import com.velvozo.app.fragments.NotificationsFragment;
import com.velvozo.app.fragments.ProfilePhotosFragment;
import com.velvozo.app.fragments.ProfileSettingsFragment;
import com.velvozo.app.fragments.RetryClickListener;
import com.velvozo.app.fragments.SearchFragment;
import com.velvozo.app.fragments.SnackbarRetryCallback;
import com.velvozo.app.fragments.StaggeredListFragment;
import com.velvozo.app.fragments.UploadQueueFragment;
import com.velvozo.app.fragments.UserListFragment;
import com.velvozo.cache.CacheStore;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.JsonObjectRequest;
import com.velvozo.api.request.GsonRequest;
import com.velvozo.controller.FollowingListManager;
import com.velvozo.controller.callbacks.ResultListener;
import com.velvozo.gcm.RegistrationIntentService;
import com.velvozo.model.AdvertiseInfo;
import com.velvozo.model.FragmentType;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;
import com.velvozo.model.User;
import com.velvozo.model.UpdateInfo;
import com.velvozo.model.UpdateInfoResult;
import com.velvozo.model.UploadFinished;
import com.velvozo.services.ContactTransferService;
import com.velvozo.services.UpdateDownloadService;
import com.velvozo.upload.FilePhotoUploader;
import com.velvozo.util.BusProvider;
import com.velvozo.util.ClientIdProvider;
import com.velvozo.util.PermissionUtil;
import com.velvozo.util.Prefs;
import com.velvozo.util.UiUtils;

import java.io.File;
import java.util.ArrayList;

public class DashboardActivity extends BaseToolbarActivity implements ResultListener{

    /**
     * Registered in onResume for "action_update_dl_finished" and removed again in onPause, so its
     * registration spans exactly the resumed period.
     */
    private final BroadcastReceiver updateReceiver = new DashboardRefreshReceiver(this);
    /**
     * Starts null. checkUpdatePermission and installOrDownloadUpdate do nothing while it is null,
     * whereas showUpdateInstallDialog requires it to be set.
     */
    UpdateInfo updateInfo = null;

    // Installs the update when storage access is granted, otherwise asks for it
    static void checkUpdatePermission(DashboardActivity activity) {
        if (activity.updateInfo != null) {
            // With storage access already granted, the update is installed or downloaded at once.
            // Otherwise the result of a_2.a for WRITE_EXTERNAL_STORAGE chooses between building
            // the update_write_external_storage_not_granted message through m with
            // UpdateStoragePermissionCallback and requesting the permission.
            if (PermissionUtil.hasPermissions(activity, new String[]{Manifest.permission
                    .WRITE_EXTERNAL_STORAGE})) {
                activity.installOrDownloadUpdate();
            } else if (!android.support.v4.app.a_2.a(activity, Manifest.permission
                    .WRITE_EXTERNAL_STORAGE)) {
                new m(activity)
                        .a(R.string.caution)
                        .b(R.string.update_write_external_storage_not_granted)
                        .c(R.string.ok)
                        .a(new UpdateStoragePermissionCallback(activity))
                        .h();
            } else {
                // Request code 12 is matched in onRequestPermissionsResult: a grant retries
                // installOrDownloadUpdate, and a denial calls showUpdateInstallDialog(true).
                android.support.v4.app.a_2.a(activity, new String[]{Manifest.permission
                        .WRITE_EXTERNAL_STORAGE}, 12);
            }
        }
    }

    @Override
    public final int getContainerId() {
        return R.id.content_frame;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only on a fresh start. After recreation the launch intent has already been handled, and
        // handling it again would show its fragment a second time.
        if (savedInstanceState == null)
            handleLaunchIntent();

        // Called only for its side effect; the returned manager is discarded.
        FollowingListManager.getInstance(this);
        // Registration starts only while the "sentTokenToServer" preference is still false and
        // b_2.a().a(this) returns 0; in every other case nothing is started here.
        if (!Prefs.getBoolean("sentTokenToServer", false)) {
            boolean isUpdateAvailable = com.google.android.gms.common.b_2.a().a(this) == 0;
            if (isUpdateAvailable) {
                // Start IntentService to register this application with GCM.
                Intent intent = new Intent(this, RegistrationIntentService.class);
                startService(intent);
            }
        }
    }

    @Override
    public final boolean hasDrawer() {
        return true;
    }

    /**
     * Static and independent of any activity instance. It only sets the
     * "EXTRA_IS_AVATAR_INVALIDATED" preference to true, and nothing here resets it.
     */
    public static void markAvatarInvalidated() {
        Prefs.putBoolean("EXTRA_IS_AVATAR_INVALIDATED", true);
    }

    @l
    public void onUploadStatusChanged(int status) {
        try {
            toolbar.updateUploadButton();
            if (status == 2) {
                Fragment fragment = b_().a(R.id
                        .content_frame);
                if (fragment != null && fragment instanceof DashboardFragment) {
                    DashboardFragment staggeredGridFragment = (DashboardFragment) fragment;

                    Snackbar snack = Snackbar.a(staggeredGridFragment.mCoordinatorLayout,
                            R.string.uploading_success, Snackbar.LENGTH_SHORT).a(R.string.refresh,
                            new RetryClickListener(staggeredGridFragment));
                    // The refresh action and the c field both target the same DashboardFragment,
                    // and a() is called only after both are attached.
                    snack.c = new SnackbarRetryCallback(staggeredGridFragment);
                    snack.a();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Drops any pending request tagged "req_update_tag", which only the dashboard branch of
        // navigateToMenuItem adds. This keeps an update check started before the pause from being
        // delivered afterwards.
        RequestManager.getInstance().getRequestQueue().cancelAll("req_update_tag");

        if (updateReceiver != null) {
            // lbm.a maps each receiver to its list of filters, and lbm.b maps each action to its
            // list of records. Both maps are edited while holding lbm.a, and every record whose b
            // is this receiver is dropped.
            android.support.v4.b.r lbm = android.support.v4.b.r.a(this);
            BroadcastReceiver receiver = updateReceiver;
            // Unregister the receiver from every action it was registered for
            synchronized (lbm.a) {
                // A null result means no filters are stored for this receiver, and all the loops
                // are skipped.
                ArrayList<IntentFilter> filters = lbm.a.remove(receiver);
                if (filters != null) {
                    for (int i = 0; i < filters.size(); i++) {
                        IntentFilter filter = filters.get(i);
                        for (int j = 0; j < filter.countActions(); j++) {
                            String action = filter.getAction(j);
                            ArrayList<android.support.v4.b.u> records = lbm.b.get(action);
                            if (records != null) {
                                for (int k = 0; k < records.size(); k++) {
                                    if (records.get(k).b == receiver) {
                                        records.remove(k);
                                        // Stepping k back after a removal keeps the element that
                                        // shifted into slot k from being skipped. For example,
                                        // with records [R, R, X] both R entries are removed and X
                                        // stays.
                                        k--;
                                    }
                                }
                                // An action left with no records is removed from lbm.b, so empty
                                // lists do not build up.
                                if (records.size() <= 0) {
                                    lbm.b.remove(action);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Pairs with the removal in onPause, so each resume registers the receiver again after the
        // previous pause removed it.
        android.support.v4.b.r.a(this).a(updateReceiver, new IntentFilter(
                "action_update_dl_finished"));
        // Fetches the notification count on every resume, using method 0, the NOTIFY_COUNT URI and
        // a null third argument. Responses go to NotificationCountResponseListener and errors go
        // to StackTraceErrorListener.
        JsonObjectRequest notificationRequest = new JsonObjectRequest(0,
                RequestURI.get(RequestType.NOTIFY_COUNT), null, new
                NotificationCountResponseListener(this), new StackTraceErrorListener(this),
                new NoopProgressCallback(this));
        RequestManager.getInstance().addRequest(notificationRequest);

        FilePhotoUploader.startIfPending(this);
    }

    @l
    public void onPhotoUploadFinished(final UploadFinished model) {

        final Fragment visibleFragment = b_().a(R.id.content_frame);
        toolbar.updateUploadButton();

        if (visibleFragment instanceof DashboardFragment) {

            ((DashboardFragment) visibleFragment).onUploadFinished(model);

        } else {
            UiUtils.showUploadSuccess(coordinatorLayout, getLayoutInflater(), model.photoPath, new UploadSnackbarCallback(this, visibleFragment, model));
        }

    }


    @Override
    protected void onStart() {
        // Calls a(this) here and b(this) in onStop, so the activity stays on the bus only between
        // onStart and onStop. The two calls must stay paired.
        super.onStart();
        BusProvider.getBus().a(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        BusProvider.getBus().b(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first because handleLaunchIntent reads getIntent(); without it the
        // previous intent would be handled again.
        setIntent(intent);
        handleLaunchIntent();
    }

    @Override
    public final void deliver(int resCode, Object data) {
        if (resCode == R.string.dynamic_drawer_item) {
            AdvertiseInfo.AdvertiseItem item = (AdvertiseInfo.AdvertiseItem)
                    data;
            Intent intentDrawer = new Intent(Intent.ACTION_VIEW);
            if (item.type.equals("tag"))
                intentDrawer.setData(Uri.parse("velvozo://searchTag?q=" +
                        item.itemid.replace("#", "")));
            else if (item.type.equals("user"))
                intentDrawer.setData(Uri.parse("velvozo://profile?q=" +
                        item.itemid));
            else if (item.type.equals("web") || item.type.equals("apk"))
                intentDrawer.setData(Uri.parse(item.itemid));
            else if (item.type.equals("cat"))
                intentDrawer.setData(Uri.parse("velvozo://cat?q=" + item
                        .itemid + "&title=" + Uri.encode(item.title)));
            else if (item.type.equals("velvozo"))
                intentDrawer.setData(Uri.parse("velvozo://" + item.itemid));

            // An item type matching none of the branches leaves the data null, so no activity is
            // started.
            if (intentDrawer.getData() != null)
                startActivity(intentDrawer);
        } else {
            navigateToMenuItem(resCode);
        }
    }

    @Override
    public void onBackPressed() {
        // When drawerResult.e() is true, only drawerResult.d() runs. Otherwise backHandler is
        // asked only when it is set and b_().d() is 0, and a true answer consumes the press. In
        // every other case an open search view is closed before the default back handling runs.
        if (drawer.drawerResult.e()) {
            drawer.drawerResult.d();
        } else if (backHandler == null || b_().d() != 0 || !backHandler.handleBackPressed()) {
            if (searchView.isOpen)
                searchView.closeSearch();
            super.onBackPressed();
        }
    }

    final void installOrDownloadUpdate() {
        // With an empty file URL nothing happens.
        if (updateInfo != null) {
            if (!updateInfo.getFile_url().
                    equalsIgnoreCase("")) {
                // The local path is CacheStore.getInternalDataDir() followed directly by the URL's
                // last path segment. For example, a URL ending in /builds/app-release.apk gives
                // that directory string with app-release.apk appended.
                File file = new File(CacheStore.getInternalDataDir() + Uri.parse(updateInfo
                        .getFile_url()).getLastPathSegment());
                // A file counts as complete only when its length equals getFile_size(); a missing
                // or shorter file starts UpdateDownloadService instead. A complete file is offered
                // for install unless the "extra_is_downloading" preference is true, in which case
                // nothing is shown.
                if (file.exists() && file.length() == updateInfo
                        .getFile_size()) {
                    boolean isDownloading = Prefs.getBoolean("extra_is_downloading", false);
                    if (!isDownloading) {

                        showUpdateInstallDialog(false);
                    }
                } else {
                    UpdateDownloadService.start(this, updateInfo);
                }
            }
        }
    }

    /**
     * Reads updateInfo.getChangelog() without a check, so updateInfo must be set before this is
     * called. The m chain receives the changelog, R.string.install, R.string.cancel,
     * UpdateInstallDialogCallback carrying isSettings, and ForceUpdateDismissCallback.
     */
    public final void showUpdateInstallDialog(boolean isSettings) {
        new m(this).a(R.string.auto_update).
                b(updateInfo.getChangelog()).c(R.string
                .install).a(false).a(new UpdateInstallDialogCallback(this, isSettings)).
                d(R.string.cancel).b(new ForceUpdateDismissCallback(this)).h();
    }

    /**
     * A data URI takes priority over extras. On the URI path the host picks the fragment (profile,
     * searchTag, cat or official), with query parameter q as its main argument. On the extras path
     * EXTRA_FRAGMENT_ID is mapped onto FragmentType by ordinal. An unrecognised host, an
     * out-of-range id, or an intent with neither data nor extras falls back to the dashboard.
     */
    private void handleLaunchIntent() {
        Fragment fragment = null;
        Uri data = getIntent().getData();
        if (data != null) {
            String q = data.getQueryParameter("q");
            Bundle bundles = new Bundle();
            // getHost() is null for URIs without an authority, so every branch checks for null
            // before comparing.
            if (data.getHost() != null && data.getHost().equals("profile")) {
                fragment = new ProfilePhotosFragment();
                bundles.putString("velvozo.intent.EXTRA_USERNAME", q);
                bundles.putString("velvozo.intent.EXTRA_SREEN_TITLE", q);
            } else if (data.getHost() != null && data.getHost().equals
                    ("searchTag")) {
                fragment = new SearchFragment();
                bundles.putString("velvozo.intent.EXTRA_SEARCH_QUERY", q);
            } else if (data.getHost() != null && data.getHost().equals
                    ("cat")) {
                // Stores the ordinal, so the receiving fragment must decode it against the same
                // RequestType order.
                bundles.putInt("velvozo.intent.EXTRA_REQUEST_TYPE", RequestType.CATEGORY_PHOTOS.ordinal());
                bundles.putString("velvozo.intent.EXTRA_CATEGORY_ID", q);
                bundles.putString("velvozo.intent.EXTRA_SREEN_TITLE", data.getQueryParameter("title"));
                fragment = DashboardFragment.newInstance();
                fragment.f(bundles);
                bundles.putString("velvozo.intent.EXTRA_SEARCH_QUERY", q);
            } else if (data.getHost() != null && data.getHost().equals
                    ("official")) {
                fragment = new UserListFragment();
                bundles = new Bundle();
                bundles.putInt("velvozo.intent.EXTRA_REQUEST_TYPE", RequestType.PROFILE_OFFICIAL.ordinal
                        ());
                fragment.f(bundles);

            }
            if (fragment == null) {
                navigateToMenuItem(R.string.dashboard);
                return;
            }
            fragment.f(bundles);
            showFragment(fragment, true);

        } else if (getIntent().getExtras() != null) {
            // getInt returns 0 when the key is absent, so extras without EXTRA_FRAGMENT_ID select
            // FragmentType ordinal 0. The range check sends values such as -1 or values().length
            // to the dashboard instead of throwing ArrayIndexOutOfBoundsException.
            int fragmentId = getIntent().getExtras().getInt("velvozo.intent.EXTRA_FRAGMENT_ID");
            FragmentType[] types = FragmentType.values();
            if (fragmentId < 0 || fragmentId >= types.length) {
                navigateToMenuItem(R.string.dashboard);
                return;
            }
            FragmentType id = types[fragmentId];
            switch (id) {
                case FOLLOW_LIST:
                    fragment = new UserListFragment();
                    break;
                case NOTIFICATIONS:
                    fragment = new NotificationsFragment();
                    break;
                case PHOTO_LIST:
                    fragment = DashboardFragment.newInstance();
                    break;
                case PROFILE:
                    fragment = new ProfilePhotosFragment();
                    break;
                case SEARCH:
                    fragment = new SearchFragment();
                    break;
                case POPULAR:
                    fragment = new StaggeredListFragment();
                    break;
                // Settings is placed directly under the "SettingsFragment" tag and returns at
                // once. This skips the upload-queue check, the extras hand-off and the
                // notification-preference cleanup below.
                case SETTINGS:
                    b_().a().a((String) null).b(R.id
                            .content_frame, new ProfileSettingsFragment(), "SettingsFragment").b();
                    return;
                case PHOTO_IN_QUEUE_LIST:
                    fragment = UploadQueueFragment.newInstance();
                    break;
            }

            // If the queue fragment is already in content_frame and another one is requested, the
            // intent is ignored so a second copy is not stacked.
            boolean isQueueFragmentVisible = b_().a(R.id
                    .content_frame) instanceof UploadQueueFragment;
            if (isQueueFragmentVisible && fragment instanceof
                    UploadQueueFragment)
                return;
            // A FragmentType with no case above leaves fragment null and falls back to the
            // dashboard.
            if (fragment == null) {
                navigateToMenuItem(R.string.dashboard);
                return;
            }
            // The whole extras bundle, including EXTRA_FRAGMENT_ID and EXTRA_NEXT_ACTION, is
            // passed on through f.
            fragment.f(getIntent().getExtras());
            showFragment(fragment, true);

            // Next action 4 clears the stored "gcm_last_notifications_count" and
            // "gcm_last_notifications_text" after the fragment is shown. Any other value,
            // including the default 0, keeps them.
            if (getIntent().getExtras().getInt("velvozo.intent.EXTRA_NEXT_ACTION")
                    == 4)
            {
                Prefs.remove("gcm_last_notifications_count");
                Prefs.remove("gcm_last_notifications_text");
            }
        } else {
            navigateToMenuItem(R.string.dashboard);
        }
    }

    /**
     * Each case fills content_frame with a new fragment or starts a side action. drawerResult.d()
     * runs at the end for every resCode, known or not, except when the contacts caution is built
     * and the method returns early. Most cases call a((String) null) before b, but official albums
     * and dashboard skip it.
     */
    private void navigateToMenuItem(int resCode) {
        // Handle navigation view item clicks here.
        android.support.v4.app.z fm = b_();
        switch (resCode) {

            case R.string.action_settings:
                b_().a().a((String) null).b(R.id
                        .content_frame, new ProfileSettingsFragment(), "SettingsFragment").b();
                break;

            // Both codes open the same ContactAccessDialogFragment, tagged "SendContactDialog",
            // with EXTRA_NEXT_ACTION 1 and two false flags.
            case R.string.activate_account_sms:
            case R.string.action_find_friend:
                Bundle bundle = new Bundle();
                bundle.putInt("velvozo.intent.EXTRA_NEXT_ACTION", 1);
                ContactAccessDialogFragment dialogFragment = ContactAccessDialogFragment
                        .newInstance(bundle, false, false);
                dialogFragment.a(this.b_(), "SendContactDialog");
                break;

            case R.string.popular:
                Fragment listFragment = new StaggeredListFragment();
                Bundle args = new Bundle();
                args.putInt("velvozo.intent.EXTRA_REQUEST_TYPE", RequestType.POPULAR
                        .ordinal());
                args.putString("velvozo.intent.EXTRA_SREEN_TITLE", this.getString(R.string.popular));
                listFragment.f(args);
                fm.a().a((String) null).b(R.id
                        .content_frame, listFragment).b();
                break;

            case R.string.profile:
                ProfilePhotosFragment sharedPhotosFragment = new ProfilePhotosFragment();
                fm.a().a((String) null).b(R.id
                        .content_frame, sharedPhotosFragment).b();
                break;

            case R.string.search:
                SearchFragment searchFragment = new SearchFragment();
                fm.a().a((String) null).b(R.id
                        .content_frame, searchFragment).b();
                break;

            case R.string.official_albums:
                listFragment = new UserListFragment();
                args = new Bundle();
                args.putInt("velvozo.intent.EXTRA_REQUEST_TYPE", RequestType.PROFILE_OFFICIAL
                        .ordinal());

                listFragment.f(args);
                fm.a().b(R.id
                        .content_frame, listFragment).b();
                break;
            case R.string.guest_login:
                User.reLogin(this, true);
                break;
            case R.string.categories:
                fm.a().a((String) null).b(R.id
                        .content_frame, new CategoryListFragment()).b();
                break;
            case R.string.dashboard:
                Fragment dashboard = DashboardFragment.newInstance();
                Bundle bundleDashboard = new Bundle();
                bundleDashboard.putString("velvozo.intent.EXTRA_SREEN_TITLE", this.getString(R.string
                        .dashboard));
                dashboard.f(bundleDashboard);
                fm.a().b(R.id
                        .content_frame, dashboard).b();

                // Checks for an update every time the dashboard is chosen, building the
                // CHECK_UPDATE URI from the client id turned into a string. Responses go to
                // UpdateInfoResponseListener, and the tag lets onPause cancel the request.
                Request request = new GsonRequest<UpdateInfoResult>(
                        RequestURI.get(RequestType.CHECK_UPDATE, "" + ClientIdProvider.getClientId
                                (this)), UpdateInfoResult.class,
                        new UpdateInfoResponseListener(this), new NoopErrorListener(this), null,
                        null);
                request.setTag("req_update_tag");
                RequestManager.getInstance().addRequest(request);

                // With READ_CONTACTS already granted, the transfer starts at once. Otherwise the
                // result of a_2.a chooses between the contact_permission_caution message with
                // ContactsPermissionDialogCallback and a request with code 11, which
                // onRequestPermissionsResult resolves.
                if (PermissionUtil.hasPermissions(this, new String[]{Manifest.permission
                        .READ_CONTACTS})){
                    ContactTransferService.start(this);
                } else if (!android.support.v4.app.a_2.a(this, Manifest
                        .permission.READ_CONTACTS)) {
                    new m(this)
                            .a(R.string.caution)
                            .b(R.string.contact_permission_caution)
                            .c(R.string.ok)
                            .a(new ContactsPermissionDialogCallback(this))
                            .h();
                    return;
                } else {
                    android.support.v4.app.a_2.a(this, new String[]{Manifest.permission
                            .READ_CONTACTS}, 11);
                }

                break;
        }
        drawer.drawerResult.d();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {

        // Only codes 11 and 12 are handled here, and every other code goes to super. Each checks
        // only the first grant result and treats an empty array as a denial.
        if (requestCode == 11) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ContactTransferService.start(this);
            } else {
                Snackbar.a(coordinatorLayout, R.string
                        .contact_permission_failed, Snackbar
                        .LENGTH_SHORT).a();
            }
        } else if (requestCode == 12) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                installOrDownloadUpdate();
            } else {
                // A denied storage request still offers the install, passing true for isSettings;
                // updateInfo must still be set at this point.
                showUpdateInstallDialog(true);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
