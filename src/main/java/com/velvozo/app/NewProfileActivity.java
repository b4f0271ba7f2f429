/*
 * Shows a user's profile: a header with avatar, cover, name, description and badge, plus tabs for
 * photos, albums, followings and followers. onCreate binds the views, builds a custom toolbar with
 * a back arrow and a more button, reads the username from a profile deep link or from the extras
 * set by startProfile and startProfileView, and then calls loadProfile. showProfile fills the
 * header and builds the tabs from a ProfileInfo. It also stores blocked and ignoreLink, which
 * showMorePopup and blockUser read later. The block request carries a tag so that onCancel can
 * drop it when progressDialog is cancelled.
 */
package com.velvozo.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.balysv.materialmenu.MaterialMenuView;
import com.velvozo.R;
import com.velvozo.cache.DeviceIdentifier;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.TextRequest;
import com.velvozo.model.ProfileInfo;
import com.velvozo.model.UpdateProfileEvent;
import com.velvozo.model.User;
import com.velvozo.util.BusProvider;
import com.velvozo.util.ImageLoaderHelper;
import com.velvozo.widget.AnimatedFollowBtn;
import com.velvozo.widget.menu.MenuPresenter;

import de.hdodenhof.circleimageview.CircleImageView;
import me.grantland.widget.AutofitHelper;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class NewProfileActivity extends android.support.v7.a.ae implements DialogInterface.OnCancelListener,
        android.support.design.widget.h {


    @Bind(R.id.materialup_profile_image) CircleImageView mProfileImage;

    @Bind(R.id.materialup_profile_backdrop) ImageView mProfileBackground;

    @Bind(R.id.official) ImageView mOfficialIndicator;

    @Bind(R.id.profile_name_tv) TextView mProfileNameTV;

    @Bind(R.id.profile_desc_tv) TextView mProfileDescTV;

    @Bind(R.id.materialup_tabs) TabLayout mTabLayout;

    @Bind(R.id.materialup_viewpager) ViewPager mViewPager;

    @Bind(R.id.materialup_appbar) AppBarLayout mAppBarLayout;

    @Bind(R.id.materialup_toolbar) Toolbar mToolbar;

   @Bind(R.id.profile_follow_btn) AnimatedFollowBtn mAnimatedFollowBtn;

    @Bind(R.id.private_profile_indicator) TextView mPrivateProfileIndicator;

    /**
     * Tracks whether the avatar is currently shown, so the hide and show animations each start
     * once per crossing instead of on every offset change.
     */
    private boolean avatarVisible = true;

    com.afollestad.materialdialogs.h progressDialog;
    /**
     * Filled from the loaded profile. ignoreLink is the block request URL and stays null until a
     * profile arrives, which keeps the block menu item hidden.
     */
    boolean blocked = false;
    String ignoreLink = null,
    username = null,
    screenTitle = null;

    /**
     * Fills the header and tabs with the loaded profile.
     */
    static void showProfile(NewProfileActivity activity, ProfileInfo info) {
        activity.blocked = info.profile.isBlocked();
        activity.ignoreLink = info.profile.getIgnoreLink();
        activity.mAnimatedFollowBtn.setViewValues(info.profile);
        ImageLoaderHelper.loadCover(info.profile.getCoverSrc(), activity.mProfileBackground);
        ImageLoaderHelper.loadAvatar(info.profile.getImgSrcM(), activity.mProfileImage);
        // private profiles are only shown to their owner and followers
        if (!info.profile.isPublic() && !info.profile.getIsFollow() && !info.profile.isMe()) {
            activity.mPrivateProfileIndicator.setVisibility(View.VISIBLE);
            activity.setupViewPager(true);
        } else {
            activity.setupViewPager(false);
            // Tab indices follow setupViewPager's order: 3 photos, 2 albums, 1 followings, 0
            // followers. setupViewPager has to run first because the subtitles live in the tab
            // views it creates.
            activity.setTabSubtitle(3, info.profile.getPhoto_cnt());
            activity.setTabSubtitle(2, info.profile.getAlbum_cnt());
            activity.setTabSubtitle(1, info.profile.getFollowing_cnt());
            activity.setTabSubtitle(0, info.profile.getFollowers_cnt());
            // A null or empty description hides the view; any other description is trimmed before
            // it is shown.
            if (info.profile.getDescr() != null && !TextUtils.isEmpty(info.profile.getDescr())) {
                activity.mProfileDescTV.setVisibility(View.VISIBLE);
                activity.mProfileDescTV.setText(info.profile.getDescr().trim());
            } else {
                activity.mProfileDescTV.setVisibility(View.GONE);
            }
        }
        // User type 2 gets the approved colour and badge, and type 1 gets the official colour and
        // badge. Any other type gets a white border and no badge.
        if (info.profile.getUserType() == 2) {
            activity.mProfileImage.setBorderColor(android.support.v4.b.g.b(activity, R.color.approved_color));
            activity.mOfficialIndicator.setImageResource(R.drawable.ic_approved);
            activity.mOfficialIndicator.setVisibility(View.VISIBLE);
        } else if (info.profile.getUserType() == 1) {
            activity.mProfileImage.setBorderColor(android.support.v4.b.g.b(activity, R.color.official_color));
            activity.mOfficialIndicator.setImageResource(R.drawable.ic_official);
            activity.mOfficialIndicator.setVisibility(View.VISIBLE);
        } else {
            activity.mProfileImage.setBorderColor(Color.WHITE);
            activity.mOfficialIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the progress dialog and queues a request to ignoreLink tagged "tag_user_block_req".
     * onCancel cancels by that same tag, so cancelling the dialog drops a block that is still
     * pending.
     */
    static void blockUser(NewProfileActivity activity) {
        activity.progressDialog.show();
        Request request = new TextRequest(activity.ignoreLink, new BlockUserResponseListener(activity),
                new NoInternetErrorListener(activity), new DismissProgressCallback(activity));
        request.setTag("tag_user_block_req");
        RequestManager.getInstance().addRequest(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_profile);

        ButterKnife.bind(this);

        a(mToolbar);
        d().a().a();
        d().a().b();
        LayoutInflater inflater = LayoutInflater.from(this);
        View cv = inflater.inflate(R.layout.view_profile_toolbar, null);
        d().a().a(cv);
        d().a().c();
        Toolbar parent =(Toolbar) cv.getParent();
        parent.e();
        final View tb = d().a().d();
        // let the custom toolbar view fill the whole width
        ViewGroup.LayoutParams layoutParams = tb.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        tb.setLayoutParams(layoutParams);


        // The back arrow closes the screen through FinishOnClickListener, and the more button
        // opens the popup through ShowMorePopupClickListener.
        menuButton = (MaterialMenuView) ButterKnife.findById(tb, R.id.action_bar_menu);
        menuButton.a(com.balysv.materialmenu.f.ARROW);
        menuButton.setOnClickListener(new FinishOnClickListener(this));
        View more = tb.findViewById(R.id.btnMore);
        more.setOnClickListener(new ShowMorePopupClickListener(this));

        // A deep link sets the user only when its host is "profile". For example, host profile
        // with q=someuser gives "someuser" as both username and screenTitle, while any other host
        // leaves both null.
        Uri deepLink = this.getIntent().getData();
        if (deepLink != null){
            String query = deepLink.getQueryParameter("q");
            if (deepLink.getHost() != null && deepLink.getHost().equals("profile")){
                username = query;
                screenTitle = query;
            }
        } else {
            username = this.getIntent().getStringExtra(
                    "velvozo.intent.EXTRA_USERNAME");
            screenTitle = this.getIntent().getStringExtra(
                    "velvozo.intent.EXTRA_SREEN_TITLE");
        }

        // Only launches through startProfileView set this flag to true.
        boolean isProfileView = getIntent().getBooleanExtra("extra_is_profile_view", false);
        // getCurrentUser must return a user here. When the viewed name matches the current user's
        // name, the follow button becomes an Edit button for a profile view and is hidden
        // otherwise. For other users its visibility is left as the layout set it.
        mAnimatedFollowBtn.isOwnProfile = TextUtils.equals(User.getCurrentUser().getUserName(), username);
        mAnimatedFollowBtn.isProfileView = isProfileView;
        if (mAnimatedFollowBtn.isOwnProfile) {
            if (mAnimatedFollowBtn.isProfileView) {
                mAnimatedFollowBtn.mNewFollowBtn.setText(R.string.edit);
                mAnimatedFollowBtn.setVisibility(View.VISIBLE);
            } else {
                mAnimatedFollowBtn.setVisibility(View.GONE);
            }
        }


        progressDialog = new com.afollestad.materialdialogs.m(this)
                .b(R.string.please_wait_)
                .a(true).a(this)
                .d().g();

        // Keeps one page on each side of the current tab alive.
        mViewPager.setOffscreenPageLimit(1);
        mAppBarLayout.a(this);

        // The range can still be 0 before layout, so the offset callback reads it again in that
        // case.
        toolbarScrollRange = mAppBarLayout.getTotalScrollRange();

        // The title from the extras or deep link is shown immediately, before the profile has
        // loaded.
        mProfileNameTV.setText(screenTitle);
        loadProfile();

    }

    /**
     * Builds the adapter for either the public or the private set of pages, then labels each tab
     * with a custom view from createTabView.
     */
    final void setupViewPager(boolean isPrivate) {
        mViewPager.setAdapter(new ProfileTabsAdapter(this, b_(), isPrivate));
        mTabLayout.setupWithViewPager(mViewPager);
        if (mTabLayout != null) {
            // a single page means the profile is private
            if (mViewPager.getAdapter().c() > 1) {
                mTabLayout.a(3).a(createTabView(R.string.photos));
                mTabLayout.a(2).a(createTabView(R.string.albums));
                mTabLayout.a(1).a(createTabView(R.string.followings));
                mTabLayout.a(0).a(createTabView(R.string.followers));
            } else {
                mTabLayout.a(0).a(createTabView(R.string.profile_private));
            }
        }
        // Selects the last page: index 3, the photos tab, when there are four tabs, and index 0
        // when there is only the private tab.
        mViewPager.setCurrentItem(mViewPager.getAdapter().c() - 1);
    }

    private int toolbarScrollRange;

    @Override
    public final void a(AppBarLayout appBarLayout, int verticalOffset) {
        if (toolbarScrollRange == 0)
            toolbarScrollRange = appBarLayout.getTotalScrollRange();

        int percentage = (Math.abs(verticalOffset)) * 100 / toolbarScrollRange;

        if (percentage >= 20 && avatarVisible) {
            avatarVisible = false;
            mProfileImage.animate().scaleY(0).scaleX(0).setDuration(200).start();
            mOfficialIndicator.animate().scaleY(0).scaleX(0).setDuration(200).start();
        }

        if (percentage <= 20 && !avatarVisible) {
            avatarVisible = true;
            mProfileImage.animate().scaleY(1).scaleX(1).start();
            mOfficialIndicator.animate().scaleY(1).scaleX(1).start();
        }
    }

    MaterialMenuView menuButton;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false shows no options menu; extra actions come from the more button's popup
        // instead.
        return false;
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        //setup font
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BusProvider.getBus().a(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getBus().b(this);
    }

    /**
     * Opens the profile of the given user.
     */
    public static void startProfile(final Context ctx, final String link, final String screenTitle) {
        final Intent intent = new Intent(ctx, NewProfileActivity.class);
        intent.putExtra("velvozo.intent.EXTRA_USERNAME", link);
        intent.putExtra("velvozo.intent.EXTRA_SREEN_TITLE", screenTitle);
        ctx.startActivity(intent);
    }

    /**
     * Same as startProfile, but it also sets extra_is_profile_view, which turns the follow button
     * into Edit when the profile belongs to the current user. The extra keys must match those that
     * onCreate reads.
     */
    public static void startProfileView(final Context ctx, final String link, String screenTitle) {
        final Intent intent = new Intent(ctx, NewProfileActivity.class);
        intent.putExtra("velvozo.intent.EXTRA_USERNAME", link);
        intent.putExtra("extra_is_profile_view", true);
        intent.putExtra("velvozo.intent.EXTRA_SREEN_TITLE", screenTitle);
        ctx.startActivity(intent);
    }

    /**
     * Fills the subtitle of the tab at pos and makes it visible. The tab's custom view from
     * createTabView must already be attached, or the tab_subtitle lookup has nothing to find.
     */
    private void setTabSubtitle(int pos, String text) {
        View tabRoot = mTabLayout.a(pos).e;
        TextView view = (TextView) ButterKnife.findById(tabRoot, R.id.tab_subtitle);
        view.setText(text);
        view.setVisibility(View.VISIBLE);
    }



    /**
     * AutofitHelper shrinks the title text so it fits the tab. The subtitle stays hidden until
     * setTabSubtitle fills it.
     */
    private View createTabView(int titleTxt) {
        View tabRoot = getLayoutInflater().inflate(R.layout.profile_custom_tab, null);
        TextView titleView = (TextView) tabRoot.findViewById(R.id.tab_title);
        AutofitHelper.create(titleView);
        titleView.setText(titleTxt);
        return tabRoot;
    }

    /**
     * Loads the profile of the viewed user.
     */
    final void loadProfile() {
        // The current network state is passed along with the username, and the result goes to
        // ProfileInfoResponseListener.
        ProfileInfo.get(
                username,
                false,
                DeviceIdentifier.isNetworkAvailable(this),
                new ProfileInfoResponseListener(this), null, null);
    }

    @com.e.a.l
    public void onProfileUpdated(UpdateProfileEvent event) {
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    public void showMorePopup(View view) {
        final MenuPresenter popup = MenuPresenter.create(this, view);
        popup.inflate(R.menu.profile);
        final Menu prof_menu = popup.getMenu();
        //Block menu is displayed only if the current user is not you
        prof_menu.findItem(R.id.action_block_user).setVisible(
                !TextUtils.equals(User.getCurrentUser().getUserName(), username)
                        && ignoreLink != null);
        // The report item is always hidden and the share link item is always shown.
        prof_menu.findItem(R.id.action_report_user).setVisible(false);
        prof_menu.findItem(R.id.action_share_profile_link).setVisible(true);
        //menu listener
        popup.setOnItemSelectedListener(new ProfileMenuItemListener(this));
        //Show menu
        popup.show();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancels every queued request tagged "tag_user_block_req", which is the tag blockUser
        // gives its block request.
        RequestManager.getInstance().getRequestQueue()
                .cancelAll("tag_user_block_req");
    }
}
