/*
 * Base for screens that host the shared toolbar. onCreate inflates one layout and wires the custom
 * toolbar, an optional navigation drawer, a listener that keeps the toolbar matched to the
 * fragment in content_frame, and a search view. Subclasses pick the fragment container through
 * getContainerId and opt into the drawer through hasDrawer. showFragment swaps fragments into that
 * container. onActionClick routes the navigation button to the drawer or to back, based on the
 * mode BackStackChangeListener sets.
 */
package com.velvozo.app;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.velvozo.R;
import com.velvozo.controller.callbacks.ResultListener;
import com.velvozo.widget.NavigationDrawerManager;
import com.velvozo.widget.actionbar.VelvozoToolbar;
import com.velvozo.widget.actionbar.OnActionClickListener;
import com.velvozo.widget.actionbar.TitleViewFactory;
import com.velvozo.widget.searchview.MaterialSearchView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseToolbarActivity extends android.support.v7.a.ae implements ResultListener, OnActionClickListener {
    public VelvozoToolbar toolbar;
    AppBarLayout appBarLayout;
    /**
     * BackStackChangeListener reads and clears this when a DashboardFragment shows with a count of
     * 0, so the deferred upload-finished notice reaches the dashboard once.
     */
    public boolean uploadFinishedPending = false;
    public BackPressHandler backHandler = null;
    public MaterialSearchView searchView;
    protected NavigationDrawerManager drawer;

    /**
     * Returns false here, so onCreate builds no NavigationDrawerManager and drawer stays null
     * unless a subclass returns true.
     */
    public boolean hasDrawer() {
        return false;
    }

    protected CoordinatorLayout coordinatorLayout;

    public final NavigationDrawerManager getDrawer() {
        return drawer;
    }

    @Override
    public void deliver(int requestType, Object data) {
    }

    /**
     * Id of the view that showFragment places fragments into.
     */
    public abstract int getContainerId();


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets its font handling apply to the views
        // this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_base_layout);
        // These lookups read views from activity_base_layout, so setContentView must run before
        // them.
        toolbar = (VelvozoToolbar) this.findViewById(R.id.main_toolbar);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.container);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        a(toolbar);
        d().a().a();
        d().a().b();
        // The custom title view is inflated with the toolbar's context so it takes the toolbar's
        // theme, and with no parent because it is handed to the bar on the next call.
        View mCustomView = LayoutInflater.from(toolbar.getContext())
                .inflate(R.layout.view_custom_toolbar, null);
        d().a().a(mCustomView);
        d().a().c();

        Toolbar parent = (Toolbar) mCustomView.getParent();
        parent.e();
        View titleText = d().a().d();

        // The title view is widened to MATCH_PARENT so it spans the whole bar instead of wrapping
        // its text.
        ViewGroup.LayoutParams layoutParams = titleText.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        titleText.setLayoutParams(layoutParams);


        toolbar.setHostingActivity(this);
        // ButterKnife.bind fills the toolbar's annotated view fields; it runs before materialMenu
        // and mTextSwitcher are used just below.
        ButterKnife.bind(toolbar);
        toolbar.materialMenu.setRTLEnabled(true);
        toolbar.updateBadgeCounts();

        toolbar.mTextSwitcher.setFactory(new TitleViewFactory(toolbar));

        // Navigation button presses come back to this activity in onActionClick.
        toolbar.setOnActionClickedListener(this);

        if (hasDrawer()) {
            drawer = new NavigationDrawerManager(this, this, toolbar);
        }

        // From here on, each change delivered to BackStackChangeListener resets the toolbar title,
        // buttons and navigation mode.
        b_().a(new BackStackChangeListener(this));


        //Search code
        searchView = (MaterialSearchView) findViewById(R.id.search_view);
        // Suggestions come from the query_suggestions array. Submitted queries go to
        // SearchSubmitListener, and SearchViewStateListener hides or shows the toolbar as search
        // opens or closes.
        searchView.setVoiceSearch(false);
        searchView.setCursorDrawable(R.drawable.custom_cursor);
        searchView.setSuggestions(getResources().getStringArray(R.array.query_suggestions));

        searchView.setOnQueryTextListener(new SearchSubmitListener(this));
        searchView.setOnSearchViewListener(new SearchViewStateListener(this));
    }


    /**
     * A null fragment is ignored. backAction chooses between the two transaction chains, and only
     * the true chain passes an empty string as a name before committing.
     */
    public final void showFragment(final Fragment fragment, final boolean backAction) {
        if (fragment != null) {
            if (backAction) {//add to backstack
                b_()
                        .a()
                        .a(getContainerId(), fragment)
                        .a()
                        .a("").c();
            } else {
                b_()
                        .a()
                        .b(getContainerId(), fragment)
                        .a()
                        .c();
            }

        }
    }


    public void onNavigationItemClick(View view) {

    }

    public void onForwardButtonClicked(View view) {

    }

    @Override
    public final void onActionClick() {
        // BackStackChangeListener sets mode 0 when its count is 0, and then the button opens or
        // closes the drawer according to drawerResult's state. Any other mode, such as 1, behaves
        // like the back key.
        if (toolbar.getNavigationMode() == 0) {
            // toggle the navigation drawer
            if (drawer.drawerResult.e()) {
                drawer.drawerResult.d();
            } else {
                drawer.drawerResult.c();
            }
        } else {
            this.onBackPressed();
        }

    }


}
