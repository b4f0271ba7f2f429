/*
 * A custom toolbar with an animated title, a navigation icon whose state follows a numeric mode,
 * and badge buttons for notifications, follow requests and uploads. VelvozoToolbar$$ViewBinder
 * fills its view fields and routes every click to onClick, which dispatches by view id either to
 * the OnActionClickListener or to the host activity. Setting the mode locks or unlocks the host's
 * drawer at once, while the icon is updated later by a posted MaterialMenuUpdater. Button
 * visibility and badge counts come from Prefs and the uploader.
 */
package com.velvozo.widget.actionbar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.a.ae;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextSwitcher;

import butterknife.Bind;
import butterknife.OnClick;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.balysv.materialmenu.MaterialMenuView;
import com.velvozo.R;
import com.velvozo.app.BaseToolbarActivity;
import com.velvozo.app.DashboardActivity;
import com.velvozo.app.fragments.NotificationsFragment;
import com.velvozo.app.fragments.UserListFragment;
import com.velvozo.model.FragmentType;
import com.velvozo.model.RequestType;
import com.velvozo.upload.FilePhotoUploader;
import com.velvozo.util.Prefs;
import com.velvozo.widget.VelvozoOptionItem;

/**
 * Views are filled in by VelvozoToolbar$$ViewBinder. hostActivity must be set before navigation,
 * title-by-id, button or click calls, and must be a BaseToolbarActivity where it is cast.
 */
public class VelvozoToolbar extends Toolbar {

    // 0: burger, 1: arrow, 2: check, 3: close
    int navigationMode = 0;
    private ae hostActivity;
    /**
     * While this is null, every branch of onClick does nothing, including the branches that never
     * call the listener.
     */
    private OnActionClickListener actionClickListener;

    @Bind(R.id.toolbar_textswitcher) public TextSwitcher mTextSwitcher;
    @Bind(R.id.action_bar_menu) public MaterialMenuView materialMenu;

    /**
     * These fields are package-private so the binder can fill them, and updateButtons and
     * updateBadgeCounts read all three.
     */
    @Bind(R.id.notifications_icon) VelvozoOptionItem mNotificationsButton;
    @Bind(R.id.follow_requests_icon) VelvozoOptionItem mFollowRequestButton;
    @Bind(R.id.uploading_icon) VelvozoOptionItem mUploadButton;

    public VelvozoToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VelvozoToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VelvozoToolbar(Context context) {
        super(context);
    }

    public int getNavigationMode() {
        return navigationMode;
    }

    /**
     * Mode 0 (burger) unlocks the drawer. Any other value, including an out-of-range one, locks it
     * closed, so the drawer can be swiped open only in burger mode.
     */
    public void setNavigationMode(int navigationMode) {
        this.navigationMode = navigationMode;
        if (this.navigationMode == 0) {
            ((BaseToolbarActivity)hostActivity).getDrawer().drawerResult.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            ((BaseToolbarActivity)hostActivity).getDrawer().drawerResult.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        // The icon change waits 100 ms on the host's main looper. getNavigationMode returns the
        // new value straight away, while the icon still lags behind.
        Handler h = new Handler(hostActivity.getMainLooper());
        h.postDelayed(new MaterialMenuUpdater(this), 100);
    }

    /**
     * Maps the mode to an icon state. For example, mode 1 gives ARROW, and an unknown mode such as
     * 7 falls to the default, X, the same as mode 3.
     */
    public MaterialMenuDrawable.IconState getNavigationDrawable() {
        MaterialMenuDrawable.IconState navDrawable = null;
        switch (navigationMode) {
            case 3:
                navDrawable = MaterialMenuDrawable.IconState.X;
                break;
            case 0:
                navDrawable = MaterialMenuDrawable.IconState.BURGER;
                break;
            case 2:
                navDrawable = MaterialMenuDrawable.IconState.CHECK;
                break;
            case 1:
                navDrawable = MaterialMenuDrawable.IconState.ARROW;
                break;
            default:
                navDrawable = MaterialMenuDrawable.IconState.X;
        }
        return navDrawable;
    }

    public void setHostingActivity(ae hostActivity) {
        this.hostActivity = hostActivity;
    }

    public void setOnActionClickedListener(OnActionClickListener listener) {
        this.actionClickListener = listener;
    }

    public MaterialMenuView getMaterialMenu() {
        return materialMenu;
    }

    /**
     * Only String-typed arguments select this overload. A CharSequence-typed value resolves to
     * Toolbar.setTitle(CharSequence) and bypasses the text switcher.
     */
    public void setTitle(String title){
        setTextSwitcher(title);
    }

    private void setTextSwitcher(String title){
        mTextSwitcher.setText(title);
    }

    public TextSwitcher getTextSwitcher() {
        return mTextSwitcher;
    }

    @Override
    public void setTitle(int resId) {
        setTextSwitcher(hostActivity.getString(resId));
    }

    // flag bits: 1 notifications, 2 follow requests, 4 uploads
    public final void updateButtons(int flags) {
        // Example: flags 5 (1|4) shows notifications, shows uploads only if the uploader reports
        // unfinished uploads, and hides follow requests because bit 2 is clear.
        mUploadButton.setVisibility((flags & 4) > 0 && FilePhotoUploader.hasUnfinishedUploads(hostActivity) ? VISIBLE : GONE);
        // Follow requests also need a private account and a positive stored count. The preference
        // defaults to true, so an unset key hides the button.
        mFollowRequestButton.setVisibility((flags & 2) > 0 && !Prefs.getBoolean("pref_key_is_public", true)
                && Prefs.getInt("follow_request_count") > 0 ? VISIBLE : GONE);
        mNotificationsButton.setVisibility((flags & 1) > 0 ? VISIBLE : GONE);
        // Badges are refreshed on every call, whether or not the buttons end up visible.
        updateBadgeCounts();
    }

    /**
     * This ignores the flags, so it can show the upload button even where updateButtons hid it
     * because bit 4 was clear.
     */
    public final void updateUploadButton() {
        mUploadButton.setVisibility(FilePhotoUploader.hasUnfinishedUploads(hostActivity) ? VISIBLE : GONE);
    }

    /**
     * Counts are read from Prefs at call time, so a changed count appears only after this runs
     * again.
     */
    public final void updateBadgeCounts() {
        mNotificationsButton.setBadgeCount(Prefs.getInt("notification_count"));
        mFollowRequestButton.setBadgeCount(Prefs.getInt("follow_request_count"));
    }

    @OnClick({R.id.action_bar_menu,
              R.id.menu_button,
              R.id.notifications_icon,
              R.id.follow_requests_icon,
              R.id.uploading_icon})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu_button:
            case R.id.action_bar_menu:
                if (actionClickListener != null)
                    actionClickListener.onActionClick();
                break;
            case R.id.notifications_icon:
                if (actionClickListener != null)
                    ((BaseToolbarActivity) hostActivity).showFragment(NotificationsFragment.newInstance(), true);
                break;
            case R.id.follow_requests_icon:
                if (actionClickListener != null) {
                    // The pending-followers request type is passed as an ordinal, so whoever reads
                    // the argument must decode it with the same RequestType order.
                    UserListFragment fragment = new UserListFragment();
                    Bundle args = new Bundle();
                    args.putInt("velvozo.intent.EXTRA_REQUEST_TYPE", RequestType.PROFILE_FOLLOWERS_PENDING.ordinal());
                    fragment.f(args);
                    hostActivity.b_().a()
                            .a((String) null)
                            .a(R.id.content_frame, fragment)
                            .b();
                }
                break;
            case R.id.uploading_icon:
                if (actionClickListener != null) {
                    Intent intent = new Intent(getContext(), DashboardActivity.class);
                    // The fragment id is also an enum ordinal, which ties this extra to
                    // FragmentType's declaration order.
                    intent.putExtra("velvozo.intent.EXTRA_FRAGMENT_ID", FragmentType.PHOTO_IN_QUEUE_LIST.ordinal());
                    getContext().startActivity(intent);
                }
                break;
            // search_button starts the host's search through onSearchRequested, and this too
            // requires an action listener to be set.
            case R.id.search_button:
                if (actionClickListener != null)
                    hostActivity.onSearchRequested();
                break;
        }
    }
}
