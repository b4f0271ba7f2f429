/*
 * Chooses a fragment for the content_frame container from the launching intent or from drawer
 * clicks. loadInitialFragment checks, in order, a search action, then a data URI whose host is
 * profile or searchTag with its q parameter, then an int fragment id in the extras mapped through
 * FragmentType; anything else falls back to the dashboard. It runs on first creation and again on
 * each new intent, which replaces the stored intent first. Load callbacks only manage the retry
 * view, the action bar's loading state and stateHelper, and activity results go to whatever is
 * found at content_frame.
 */
package com.velvozo.app;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.velvozo.R;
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
import com.velvozo.model.FragmentType;
import com.velvozo.model.RequestType;
import com.velvozo.model.User;
import com.velvozo.widget.RetryView;
import com.velvozo.widget.actionbar.ActionBarOption;

public class BrowseActivity extends BaseActivity {

    private RetryView retryView;
    private boolean searchHandled = false;

    /**
     * Maps a string resource id, used as a drawer item's id, to a screen: two ids open
     * FindFriendActivity with next action 1, settings opens SettingsActivity for a result with
     * request code 8, and the rest create a fragment for content_frame. An id with no case does
     * nothing.
     */
    private void showFragmentForAction(int actionId) {

        Fragment fragment;
        Bundle args;
        android.support.v4.app.n fm = this.e();

        switch (actionId) {

            case R.string.activate_account_sms:

                Intent intent = new Intent(this, FindFriendActivity.class);
                intent.putExtra("velvozo.intent.EXTRA_NEXT_ACTION", 1);
                startActivity(intent);

                break;
            case R.string.categories:

                CategoryListFragment category = new CategoryListFragment();
                fm.a().a((String) null).a(R.id.content_frame, category).a();

                break;
            case R.string.dashboard:

                fragment = new DashboardFragment();
                args = new Bundle();
                args.putString("velvozo.intent.EXTRA_SREEN_TITLE", getString(R.string.dashboard));
                fragment.b(args);
                fm.a().a(R.id.content_frame, fragment).a();

                break;
            case R.string.profile:

                ProfilePhotosFragment profile = new ProfilePhotosFragment();
                fm.a().a((String) null).a(R.id.content_frame, profile).a();

                break;
            case R.string.action_find_friend:

                Intent findFriend = new Intent(this, FindFriendActivity.class);
                findFriend.putExtra("velvozo.intent.EXTRA_NEXT_ACTION", 1);
                startActivity(findFriend);

                break;
            case R.string.official_albums:

                fragment = new UserListFragment();
                args = new Bundle();
                // The request type is stored as its ordinal, so reordering RequestType would
                // change which type this int names.
                args.putInt("velvozo.intent.EXTRA_REQUEST_TYPE", RequestType.PROFILE_OFFICIAL.ordinal());
                fragment.b(args);

                fm.a().a(R.id.content_frame, fragment).a();

                break;
            case R.string.popular:

                StaggeredListFragment popular = new StaggeredListFragment();
                fm.a().a((String) null).a(R.id.content_frame, popular).a();

                break;
            case R.string.action_settings:

                startActivityForResult(new Intent(this, SettingsActivity.class), 8);

                break;
        }
    }

    /**
     * A drawer item runs the action of its id, and the drawer closes.
     */
    @Override
    public void onNavigationItemClick(View view) {

        showFragmentForAction(view.getId());
        getDrawer().drawerResult.d();
    }

    @Override
    public void leaveScreen() {

        startActivity(new Intent(this, MainActivity.class));
        this.onBackPressed();
    }

    @Override
    public void onRefreshStarted(View view) {

        // Only a visible retry view is faded out, so a refresh, load start or success does not
        // replay the fade on a view that is already gone.
        if (retryView.getVisibility() == View.VISIBLE) {

            retryView.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
            retryView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadFailed(String message) {

        // Unlike the other list screens, a failed load here shows no retry view; it only clears
        // the loading state and updates stateHelper when one is set.
        getActionBarHelper().setLoading(false);

        if (stateHelper != null)
            stateHelper.updateState();
    }

    @Override
    public void onLoadStarted() {

        if (retryView.getVisibility() == View.VISIBLE) {

            retryView.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
            retryView.setVisibility(View.GONE);
        }

        getActionBarHelper().setLoading(true);
    }

    @Override
    public void onLoadEmpty() {

        stateHelper.updateState();
        getActionBarHelper().setLoading(false);
    }

    @Override
    public void onLoadSuccess() {

        if (retryView.getVisibility() == View.VISIBLE) {

            retryView.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
            retryView.setVisibility(View.GONE);
        }

        stateHelper.setHasContent(true);
        stateHelper.updateState();
        getActionBarHelper().setLoading(false);
    }

    public void loadInitialFragment() {

        Fragment fragment = null;
        Bundle args;
        android.support.v4.app.n fm = this.e();

        Uri data = this.getIntent().getData();

        // A search intent wins over everything else: its query is set on a ContactsFragment, and
        // searchHandled is set so later onSearchRequested calls are skipped.
        if (Intent.ACTION_SEARCH.equals(this.getIntent().getAction())) {

            String query = this.getIntent().getStringExtra(SearchManager.QUERY);

            ContactsFragment cf = new ContactsFragment();
            searchHandled = true;
            cf.setSearchQuery(query);
            cf.b(this.getIntent().getExtras());
            fm.a().a(R.id.content_frame, cf).a();

        } else if (data != null) {

            // Example: a URI with host profile and q=sunset builds ProfilePhotosFragment with
            // sunset as both username and screen title; host searchTag passes q as the search
            // query; any other host leaves fragment null and falls back to the dashboard.
            String query = data.getQueryParameter("q");
            args = new Bundle();

            if (data.getHost() != null && data.getHost().equals("profile")) {

                fragment = new ProfilePhotosFragment();
                args.putString("velvozo.intent.EXTRA_USERNAME", query);
                args.putString("velvozo.intent.EXTRA_SREEN_TITLE", query);

            } else if (data.getHost() != null && data.getHost().equals("searchTag")) {

                fragment = new SearchFragment();
                args.putString("velvozo.intent.EXTRA_SEARCH_QUERY", query);
            }

            if (fragment == null) {
                showFragmentForAction(R.string.dashboard);
                return;
            }
            fragment.b(args);
            fm.a().a(R.id.content_frame, fragment).a();

        } else {

            Bundle extras = this.getIntent().getExtras();

            if (extras != null) {

                // The extras carry a FragmentType ordinal; a missing key reads as 0, which picks
                // the first enum value, and a number at or past the value count throws
                // ArrayIndexOutOfBoundsException.
                int fragmentId = extras.getInt("velvozo.intent.EXTRA_FRAGMENT_ID");
                FragmentType fragmentType = FragmentType.values()[fragmentId];

                switch (fragmentType) {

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

                fragment.b(extras);
                fm.a().a(R.id.content_frame, fragment).a();

                // Next action 4 removes the two stored gcm notification entries from the
                // "velvozo.data" preferences.
                if (extras.getInt("velvozo.intent.EXTRA_NEXT_ACTION") == 4) {

                    SharedPreferences data_prefs = getSharedPreferences("velvozo.data", Context.MODE_PRIVATE);
                    // commit writes synchronously, once per key, each through its own editor.
                    data_prefs.edit().remove("gcm_last_notifications_count").commit();
                    data_prefs.edit().remove("gcm_last_notifications_text").commit();
                }
            } else {

                showFragmentForAction(R.string.dashboard);
            }
        }
    }

    @Override
    public void onSessionExpired() {

        User.reLogin(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // The lookup for content_frame is cast to FragmentResultHandler and handed every request
        // code, including 8 from the settings screen, with the result code and data.
        FragmentResultHandler fragment = (FragmentResultHandler) e().a(R.id.content_frame);
        fragment.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse);

        getActionBarHelper().setOption(ActionBarOption.UP_HOME);
        getActionBarHelper().setTitle(R.string.invite_friends);

        retryView = (RetryView) findViewById(R.id.retryView1);

        // With saved state present, loadInitialFragment is skipped, so nothing is rebuilt from the
        // intent on recreation.
        if (savedInstanceState == null)
            this.loadInitialFragment();
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // setIntent comes first so loadInitialFragment reads the new intent's action, data and
        // extras, not those of the intent that first started the activity.
        setIntent(intent);
        this.loadInitialFragment();
    }

    @Override
    public boolean onSearchRequested() {

        // Once a search intent has been handled, the system search request is skipped and false is
        // returned.
        boolean pressed = false;
        if (!searchHandled)
            pressed = super.onSearchRequested();

        return pressed;
    }
}
