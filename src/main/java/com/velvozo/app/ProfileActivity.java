/*
 * Profile screen that loads a user's profile using the username from the intent, fills the header
 * counters and images, and swaps a content fragment into profile_frame_container when a counter is
 * tapped. Views are bound before anything else uses them, and scroll effects attach the header
 * views to scrollingLayout. The list fragments receive this activity as their
 * ObservableRecyclerCallback, and onRecyclerReady hands their recycler view to scrollingLayout.
 */
package com.velvozo.app;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.velvozo.R;
import com.velvozo.app.fragments.ObservableRecyclerCallback;
import com.velvozo.app.fragments.ProfilePhotosFragment;
import com.velvozo.app.fragments.UserListFragment;
import com.velvozo.cache.DeviceIdentifier;
import com.velvozo.model.ProfileInfo;
import com.velvozo.model.RequestType;
import com.velvozo.util.ImageUtils;
import com.velvozo.widget.scrolltricks.MaterialScrollingLayout;
import com.velvozo.widget.scrolltricks.effects.ContainerEffect;
import com.velvozo.widget.scrolltricks.effects.FabEffect;
import com.velvozo.widget.scrolltricks.effects.OverlayEffect;
import com.velvozo.widget.scrolltricks.effects.TitleEffect;

public class ProfileActivity extends BaseToolbarActivity implements ObservableRecyclerCallback {

    @Bind(R.id.bgImage)
    ImageView bgImage;

    @Bind(R.id.overlayView)
    View overlayView;

    @Bind(R.id.fragment_profile_counts_container)
    FrameLayout mCountsContainer;

    @Bind(R.id.user_detail_following_count)
    TextView mFollowingCount;

    @Bind(R.id.user_detail_follower_count)
    TextView mFollowerCount;

    @Bind(R.id.user_detail_post_count)
    TextView mPostsCount;

    @Bind(R.id.user_detail_album_count)
    TextView mAlbumCount;

    @Bind(R.id.titleText)
    TextView titleText;

    @Bind(R.id.fab)
    ImageView fab;

    @Bind(R.id.materialScrollingLayout)
    MaterialScrollingLayout scrollingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called right after super.onCreate to replace the default transition with this activity's
        // own animation pair.
        overridePendingTransition(R.anim.activity_open_y_translate, R.anim.activity_close_y_scale);
        setContentView(R.layout.activity_profile_view);
        ButterKnife.bind(this);

        // Runs after ButterKnife.bind, so any callback that writes into the bound fields finds
        // them already set.
        fetchUserInfo();

        titleText.setText(getIntent().getStringExtra("velvozo.intent.EXTRA_SREEN_TITLE"));

        // Attach scroll effects to the header views.
        scrollingLayout.addEffect(mCountsContainer, new ContainerEffect());
        // The overlay effect receives 56 dp converted to pixels; at density 3.0 that is 168, and
        // at 2.625 it is 147, with the int cast dropping any fraction.
        scrollingLayout.addEffect(overlayView, new OverlayEffect((int) (56 * getResources().getDisplayMetrics().density)));
        scrollingLayout.addEffect(titleText, new TitleEffect(getResources(), toolbar.getTextSwitcher()));
        scrollingLayout.addEffect(fab, new FabEffect(getResources()));

        // A null bundle means the first creation, so the posts fragment is shown by default; on
        // recreation this call is skipped.
        if (savedInstanceState == null) {
            onPostsCountTouched();
        }
    }

    private void fetchUserInfo() {
        // Network availability is read once at this moment and passed along with the username; the
        // other flag is always false and the last two arguments are null.
        ProfileInfo.get(getIntent().getStringExtra("velvozo.intent.EXTRA_USERNAME"), false, DeviceIdentifier.isNetworkAvailable(this), new ProfileActivityInfoListener(this), null, null);
    }

    // Fills the counters and header images from the loaded profile.
    static void showProfileInfo(ProfileActivity activity, ProfileInfo info) {
        activity.mFollowerCount.setText(info.profile.getFollowers_cnt());
        activity.mFollowingCount.setText(info.profile.getFollowing_cnt());
        activity.mPostsCount.setText(info.profile.getPhoto_cnt());
        activity.mAlbumCount.setText(info.profile.getAlbum_cnt());
        ImageUtils.loadProfileImage(info.profile.getImgSrcM(), activity.fab);
        // The cover image is loaded only when the source is neither empty nor the literal "NO
        // PIC"; either of those cases falls back to the bundled header drawable.
        if (!TextUtils.isEmpty(info.profile.getCoverSrc()) && !TextUtils.equals("NO PIC", info.profile.getCoverSrc())) {
            ImageUtils.loadCoverImage(info.profile.getCoverSrc(), activity.bgImage);
        } else {
            activity.bgImage.setImageResource(R.drawable.header);
        }
    }

    @OnClick(R.id.user_detail_post_count_lin_layout)
    void onPostsCountTouched() {
        // this is passed as the ObservableRecyclerCallback, and false is the second showFragment
        // argument for every counter.
        showFragment(ProfilePhotosFragment.newInstance(getIntent().getStringExtra("velvozo.intent.EXTRA_USERNAME"), getIntent().getStringExtra("velvozo.intent.EXTRA_SREEN_TITLE"), this), false);
    }

    @OnClick(R.id.user_detail_album_count_lin_layout)
    void onAlbumCountTouched() {
    }

    @OnClick(R.id.user_detail_follower_count_lin_layout)
    void onFollowersCountTouched() {
        // The followers and followings handlers share UserListFragment and differ only in the
        // request type ordinal they pass.
        showFragment(UserListFragment.newInstance(RequestType.PROFILE_FOLLOWERS.ordinal(), getIntent().getStringExtra("velvozo.intent.EXTRA_USERNAME"),this), false);
    }

    @OnClick(R.id.user_detail_following_count_lin_layout)
    void onFollowingCountTouched() {
        showFragment(UserListFragment.newInstance(RequestType.PROFILE_FOLLOWINGS.ordinal(), getIntent().getStringExtra("velvozo.intent.EXTRA_USERNAME"), this), false);
    }

    @Override
    public final int getContainerId() {
        return R.id.profile_frame_container;
    }

    @Override
    public final void onRecyclerReady(ObservableRecyclerView recyclerView) {
        // Hands each ready recycler view to scrollingLayout, the layout that carries the header
        // effects added in onCreate.
        scrollingLayout.setRecyclerViewHolder(recyclerView);
    }
}
