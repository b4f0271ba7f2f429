/*
 * Sets up an activity around fragment_new_profile_view with a toolbar, a menu icon view and the
 * object held in drawer. onCreate builds drawer through a chain of calls that takes the toolbar, a
 * DrawerMenuSlideListener and this activity. Clicking the menu view calls drawer.c(), so it relies
 * on onCreate having set drawer first.
 */
package com.velvozo.app.fragments;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.balysv.materialmenu.MaterialMenuView;
import com.velvozo.R;

public class TestDrawerActivity extends android.support.v7.a.ae {

    @Bind(R.id.action_bar_menu)
    MaterialMenuView materialMenu;

    @Bind(R.id.main_toolbar)
    Toolbar mToolbar;

    @OnClick(R.id.action_bar_menu)
    void onToggleClick() {
        drawer.c();
    }

    com.mikepenz.materialdrawer.o drawer;
    boolean drawerOpened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_new_profile_view);
        // Binding must come before the toolbar call and the drawer chain, both of which read
        // mToolbar.
        ButterKnife.bind(this);
        a(mToolbar);
        drawer = new com.mikepenz.materialdrawer.t()
                .a(mToolbar)
                .a(5)
                .a()
                .b()
                .a(new DrawerMenuSlideListener(this))
                .a(this)
                .d();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        materialMenu.onSaveInstanceState();
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        materialMenu.setRTLEnabled(true);

    }


}
