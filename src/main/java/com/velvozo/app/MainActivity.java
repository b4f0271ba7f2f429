/*
 * Hosts the main screen: it picks which fragment fills the content frame, either from the
 * launching intent or from navigation drawer clicks. It also shows the load progress of those
 * fragments in the retry view, the action bar and pull-to-refresh. onCreate builds the retry view
 * and drawer before loadFragmentFromIntent runs, because the dashboard path ends by closing the
 * drawer; it then starts background work and push registration. onNewIntent rebuilds the screen
 * from the new intent, and onResume reloads dashboard data and checks the upload queue. The
 * registration task and message receiver set up in registerGcm are released in onDestroy.
 */
package com.velvozo.app;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.velvozo.R;
import com.velvozo.adapter.listener.LoadStateListener;
import com.velvozo.adapter.listener.RetryAction;
import com.velvozo.app.fragment.FragmentResultHandler;
import com.velvozo.app.fragments.CategoryListFragment;
import com.velvozo.app.fragments.ContactsFragment;
import com.velvozo.app.fragments.DashboardFragment;
import com.velvozo.app.fragments.NotificationsFragment;
import com.velvozo.app.fragments.ProfilePhotosFragment;
import com.velvozo.app.fragments.SearchFragment;
import com.velvozo.app.fragments.StaggeredListFragment;
import com.velvozo.app.fragments.UploadQueueFragment;
import com.velvozo.app.fragments.UserListFragment;
import com.velvozo.controller.FollowingListManager;
import com.velvozo.model.DrawerItem;
import com.velvozo.model.FragmentType;
import com.velvozo.model.RequestType;
import com.velvozo.model.User;
import com.velvozo.net.FeedLoadTask;
import com.velvozo.services.ContactTransferService;
import com.velvozo.upload.UploadManager;
import com.velvozo.upload.UploadService;
import com.velvozo.widget.NavigationDrawer;
import com.velvozo.widget.RetryView;
import com.velvozo.widget.TooltipManager;

public class MainActivity extends BaseActivity implements LoadStateListener {

    private RetryView retryView;
    /**
     * Created in onCreate; selectMenuItem closes it after every choice, so it must exist before
     * any screen is selected.
     */
    NavigationDrawer drawer;

    /**
     * Set only when a push ID exists but is not yet marked registered; onDestroy cancels it if it
     * was set.
     */
    AsyncTask<Void, Void, Void> registerTask;

    /**
     * Set by the first back press on the root dashboard; while it is true, onBackPressed hands the
     * next press to the superclass.
     */
    boolean exitPending;

    /**
     * Registered in registerGcm only for non-guest users. Unregistering a receiver that was never
     * registered throws, and the catch in onDestroy absorbs that.
     */
    private final BroadcastReceiver messageReceiver = new MessageReceiver(this);

    /**
     * Turns a dynamic drawer item, kept as a view tag, into a VIEW intent whose URI depends on the
     * item type. An unknown type leaves the intent without data, so nothing is started.
     */
    private void openDrawerItem(View v) {

        DrawerItem item = (DrawerItem) v.getTag(R.string.tag_id_drawer_item);

        Intent i = new Intent(Intent.ACTION_VIEW);

        if (item.getType().equals("tag")) {
            i.setData(Uri.parse("velvozo://searchTag?q=" + item.getItemid().replace("#", "")));
        } else if (item.getType().equals("user")) {
            i.setData(Uri.parse("velvozo://profile?q=" + item.getItemid()));
        } else if (item.getType().equals("web") || item.getType().equals("apk")) {
            i.setData(Uri.parse(item.getItemid()));
        } else if (item.getType().equals("cat")) {
            // Only the title is URI-encoded; the item id goes in as it is.
            i.setData(Uri.parse("velvozo://cat?q=" + item.getItemid() + "&title=" + Uri.encode(item.getTitle())));
        } else if (item.getType().equals("velvozo")) {
            i.setData(Uri.parse("velvozo://" + item.getItemid()));
        }

        // Data is null only when no type above matched.
        if (i.getData() != null)
            startActivity(i);

    }

    /**
     * Maps a drawer id, given as a string resource id, to a screen. Most cases replace the content
     * frame with a new fragment, two launch another activity, and an unknown id only closes the
     * drawer.
     */
    private void selectMenuItem(int id) {

        FragmentManager fm = e();

        switch (id) {
            case R.string.dashboard:
                Fragment fragment = new DashboardFragment();
                Bundle args = new Bundle();
                args.putString("velvozo.intent.EXTRA_SREEN_TITLE", getString(R.string.dashboard));
                fragment.b(args);
                // Unlike the popular, profile, search and categories cases, the dashboard and
                // official albums transactions skip the a((String) null) call.
                fm.a().a(R.id.content_frame, fragment)
                        .a();

                // Picking the dashboard also starts the dashboard and feed loads and the contact
                // transfer service, every time it is chosen, including from
                // loadFragmentFromIntent.
                new DashboardLoadTask(this).execute();
                new FeedLoadTask(this).execute();

                ContactTransferService.start(this);

                break;
            case R.string.popular:
                StaggeredListFragment popularFragment = new StaggeredListFragment();
                fm.a().a((String) null)
                        .a(R.id.content_frame, popularFragment)
                        .a();
                break;
            case R.string.activate_account_sms:
            case R.string.action_find_friend:
                // Both drawer entries open the same screen with next action 1.
                Intent i = new Intent(this, FindFriendActivity.class);
                i.putExtra("velvozo.intent.EXTRA_NEXT_ACTION", 1);
                startActivity(i);
                break; // Find friends
            case R.string.profile:
                ProfilePhotosFragment profileFragment = new ProfilePhotosFragment();
                fm.a().a((String) null)
                        .a(R.id.content_frame, profileFragment)
                        .a();
                break;
            case R.string.search:
                SearchFragment searchFragment = new SearchFragment();
                fm.a().a((String) null)
                        .a(R.id.content_frame, searchFragment)
                        .a();
                break;
            case R.string.categories:
                CategoryListFragment categoriesFragment = new CategoryListFragment();
                fm.a().a((String) null)
                        .a(R.id.content_frame, categoriesFragment)
                        .a();
                break;
            case R.string.action_settings:
                Intent settingsIntent = new Intent(this, SettingsActivity.class);
                // onActivityResult checks request code 8 to refresh the drawer when settings
                // return.
                startActivityForResult(settingsIntent, 8);
                break; // settings
            case R.string.official_albums:
                Fragment officialAlbums = new UserListFragment();
                Bundle officialArgs = new Bundle();
                officialArgs.putInt("velvozo.intent.EXTRA_REQUEST_TYPE", RequestType.PROFILE_OFFICIAL.ordinal());
                officialAlbums.b(officialArgs);
                fm.a().a(R.id.content_frame, officialAlbums)
                        .a();
                break;
        }

        // Runs for every id, including ones no case matched.
        drawer.close();

    }

    /**
     * Guests are skipped. With no stored ID a new registration is requested; with an ID not yet
     * marked registered, GcmRegisterTask runs with that ID. Any exception is swallowed, so a
     * failure here never stops onCreate.
     */
    private void registerGcm() {

        if (!User.isGuest()) {

            try {

                com.google.android.a.c.a(this);

                com.google.android.a.c.b(this);

                final String regId = com.google.android.a.c.g(this);

                // Registered whether or not a registration task starts; onDestroy unregisters it.
                registerReceiver(messageReceiver, new IntentFilter("com.velvozo.DISPLAY_MESSAGE"));

                // An empty ID means no registration exists yet.
                if (regId.equals("")) {
                    com.google.android.a.c.a(this, new String[]{"YOUR_GCM_SENDER_ID"});
                } else {
                    boolean registered = com.google.android.a.c.j(this);
                    if (!registered) {
                        registerTask = new GcmRegisterTask(this, this, regId);
                        registerTask.execute(null, null, null);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Called from onLoadSuccess on each successful load, but only schedules the tip while
     * TooltipManager reports it unseen; HelpTipRunnable runs one second later on this thread's
     * looper.
     */
    private void showHelpTip() {

        TooltipManager tm = TooltipManager.getInstance();

        if (!tm.hasShown(R.drawable.ic_menu_help)) {
            new Handler().postDelayed(new HelpTipRunnable(this), 1000);
        }

    }

    private void startBackgroundWork() {

        // BackgroundRunnable runs on a new plain thread, not the UI thread, on every onCreate.
        new Thread(new BackgroundRunnable(this)).start();

    }

    @Override
    public void onMenuToggle() {

        drawer.toggle();

    }

    /**
     * Shows the error with a fade-in, then ends the loading state through onLoadFailed, so callers
     * need only this one call.
     */
    public void showRetry(String message, RetryAction action) {

        retryView.showError(message, action);

        retryView.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
        retryView.setVisibility(View.VISIBLE);

        onLoadFailed(message);

    }

    @Override
    public void onLoadFailed(String errorTitle) {

        getActionBarState().setLoading(false);

        // pullToRefresh comes from the base activity and is null-checked here, unlike in
        // onLoadEmpty and onLoadSuccess.
        if (pullToRefresh != null) {
            pullToRefresh.finishRefresh();
        }

    }

    @Override
    public void onLoadStarted() {

        // The fade-out runs only if the retry view is showing, so repeated starts don't replay it.
        if (retryView.getVisibility() == View.VISIBLE) {
            retryView.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
            retryView.setVisibility(View.GONE);
        }

        getActionBarState().setLoading(true);

    }

    @Override
    public void onLoadEmpty() {

        pullToRefresh.finishRefresh();
        getActionBarState().setLoading(false);

    }

    @Override
    public void onLoadSuccess() {

        if (retryView.getVisibility() == View.VISIBLE) {
            retryView.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
            retryView.setVisibility(View.GONE);
        }

        // Refresh is re-enabled only here among the load callbacks.
        pullToRefresh.setRefreshEnabled(true);
        pullToRefresh.finishRefresh();
        getActionBarState().setLoading(false);
        showHelpTip();

    }

    /**
     * Picks the first screen: URI data wins over extras, and with neither (or a link to another
     * host) the dashboard is shown.
     */
    public void loadFragmentFromIntent() {

        Fragment fragment = null;
        FragmentManager fm = e();
        Uri data = getIntent().getData();
        Bundle args;

        if (data != null) {

            String query = data.getQueryParameter("q");

            args = new Bundle();

            if (data.getHost() != null && (data.getHost().equals("profile"))) {
                fragment = new ProfilePhotosFragment();
                args.putString("velvozo.intent.EXTRA_USERNAME", query);
                args.putString("velvozo.intent.EXTRA_SREEN_TITLE", query);
            } else if (data.getHost() != null && (data.getHost().equals("searchTag"))) {
                fragment = new SearchFragment();
                args.putString("velvozo.intent.EXTRA_SEARCH_QUERY", query);
            } else if (data.getHost() != null && (data.getHost().equals("cat"))) {
                args.putInt("velvozo.intent.EXTRA_REQUEST_TYPE", RequestType.CATEGORY_PHOTOS.ordinal());
                args.putString("velvozo.intent.EXTRA_CATEGORY_ID", query);
                args.putString("velvozo.intent.EXTRA_SREEN_TITLE", data.getQueryParameter("title"));
                fragment = new DashboardFragment();
                fragment.b(args);
                args.putString("velvozo.intent.EXTRA_SEARCH_QUERY", query);
            } else if (data.getHost() != null && data.getHost().equals("official")) {
                fragment = new UserListFragment();
                // The official host ignores q and uses a fresh bundle that holds only the request
                // type.
                args = new Bundle();
                args.putInt("velvozo.intent.EXTRA_REQUEST_TYPE", RequestType.PROFILE_OFFICIAL.ordinal());
                fragment.b(args);
            }

            // Any other host falls back to the dashboard through selectMenuItem, which also starts
            // its loads and closes the drawer.
            if (fragment == null) {
                selectMenuItem(R.string.dashboard);
                return;
            }
            fragment.b(args);
            fm.a().a(R.id.content_frame, fragment)
                    .a();

        } else if (getIntent().getExtras() != null) {

            // A missing fragment id reads as 0, the first FragmentType constant; an id past the
            // last constant throws.
            int fragment_id = getIntent().getExtras().getInt("velvozo.intent.EXTRA_FRAGMENT_ID");

            FragmentType type = FragmentType.values()[fragment_id];

            switch (type) {

                case PHOTO_LIST:
                    fragment = new DashboardFragment();
                    break;
                case SEARCH:
                    fragment = new SearchFragment();
                    break;
                case PROFILE:
                    fragment = new ProfilePhotosFragment();
                    break;
                case FOLLOW_LIST:
                    fragment = new UserListFragment();
                    break;
                case NOTIFICATIONS:
                    fragment = new NotificationsFragment();
                    break;
                case POPULAR:
                    fragment = new StaggeredListFragment();
                    break;
                case PHOTO_IN_QUEUE_LIST:
                    fragment = new UploadQueueFragment();
                    break;
                case CONTACTS_LIST:
                    fragment = new ContactsFragment();
                    break;
            }

            // The whole extras bundle goes to the fragment, so it sees the keys the caller set.
            fragment.b(getIntent().getExtras());

            fm.a().a(R.id.content_frame, fragment)
                    .a();

            // Clear the stored notification state when opened for notifications.
            if (getIntent().getExtras().getInt("velvozo.intent.EXTRA_NEXT_ACTION") == 4) {
                // Each removal is a separate edit committed synchronously.
                SharedPreferences mPrefs = getSharedPreferences("velvozo.data", MODE_PRIVATE);
                mPrefs.edit().remove("gcm_last_notifications_count").commit();
                mPrefs.edit().remove("gcm_last_notifications_text").commit();
            }

        } else {

            // Set default screen
            selectMenuItem(R.string.dashboard);

        }

    }

    /**
     * Sends the user back through login when a request reports an expired session.
     */
    @Override
    public void onSessionExpired() {

        User.reLogin(this);

    }

    public NavigationDrawer getNavigationDrawer() {
        return drawer;
    }

    /**
     * Every result goes first to the fragment in the content frame, which must implement
     * FragmentResultHandler or the cast throws.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((FragmentResultHandler) e().a(R.id.content_frame)).handleActivityResult(requestCode, resultCode, data);
        if (requestCode == 8) {
            // Settings activity returned; refresh the navigation drawer.
            drawer.refresh();
        }
    }

    @Override
    public void onBackPressed() {

        TooltipManager.getInstance().dismiss();

        // Extras mean the activity was opened for a specific screen, so back always leaves
        // normally then.
        if (exitPending || getIntent().getExtras() != null) {
            super.onBackPressed();
        } else {
            // Only a DashboardFragment in the frame, with e().c() at 0, arms the double-back exit
            // and shows the toast.
            if (!(e().a(R.id.content_frame) instanceof DashboardFragment) || e().c() > 0) {
                super.onBackPressed();
            } else {
                exitPending = true;
                Toast.makeText(this, R.string.twice_back_exit, Toast.LENGTH_SHORT).show();
                // ExitDelayRunnable is posted to run 3000 ms later; until exitPending is cleared,
                // the next press goes to the superclass.
                new Handler().postDelayed(new ExitDelayRunnable(this), 3000);

            }
        }

    }

    /**
     * The order matters: the drawer and retry view must exist before the first screen loads, since
     * the dashboard path closes the drawer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        retryView = (RetryView) findViewById(R.id.retryView1);
        drawer = new NavigationDrawer(this, getWindow().getDecorView(), this);

        // With a saved state the intent is not replayed, because the fragment system restores the
        // content frame itself.
        if (savedInstanceState == null) {
            loadFragmentFromIntent();
        }

        // Called only for its effect; the instance is not kept.
        FollowingListManager.getInstance(this);

        startBackgroundWork();

        registerGcm();

    }

    @Override
    protected void onDestroy() {
        // All steps share one try, so a failure in cancel or unregister skips the later steps,
        // while super.onDestroy still runs.
        try {
            if (registerTask != null) {
                registerTask.cancel(true);
            }
            unregisterReceiver(messageReceiver);
            com.google.android.a.c.d(this);
        } catch (Exception e) {
            //Ignore
        }
        super.onDestroy();
    }

    @Override
    public void onNavigationItemClick(View v) {

        // Guests get a login prompt for profile and can start login; any other id behaves as for
        // signed-in users.
        if (User.isGuest()) {

            switch (v.getId()) {

                case R.string.profile:
                    showGuestPrompt(R.string.guest_login_to_view_profile);
                    break;
                case R.string.guest_login:
                    User.reLogin(this, true);
                    break;
                case R.string.dynamic_drawer_item:
                    openDrawerItem(v);
                    break;
                default:
                    selectMenuItem(v.getId());

            }

        } else {
            // For signed-in users guest_login is not special and reaches selectMenuItem, which
            // only closes the drawer for it.
            if (v.getId() == R.string.dynamic_drawer_item) {
                openDrawerItem(v);
            } else {
                selectMenuItem(v.getId());
            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Needed because loadFragmentFromIntent reads getIntent, which would otherwise still
        // return the first intent.
        setIntent(intent);
        loadFragmentFromIntent();
    }

    @Override
    public void onRefreshStarted(View view) {

        if (retryView.getVisibility() == View.VISIBLE) {
            retryView.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
            retryView.setVisibility(View.GONE);
        }

        // A pull refresh reloads dashboard data and contacts, but not the feed that choosing the
        // dashboard also loads.
        new DashboardLoadTask(this).execute();

        ContactTransferService.start(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dashboard data reloads on every resume, in addition to any load started in onCreate.
        new DashboardLoadTask(this).execute();
        // The upload indicator is set on every resume, and the upload service starts whenever
        // uploads are pending.
        if (UploadManager.getInstance().hasPendingUploads()) {
            UploadService.startUploadService();
            getActionBarState().setUploading(true);
        } else {
            getActionBarState().setUploading(false);
        }
    }

}
