package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mikepenz.materialdrawer.d.a.a_2;

/**
 * Stand-in for MaterialDrawer's Drawer (shortened name): moves the activity's content into a
 * DrawerLayout whose sliding panel shows the account header over the list of drawer items.
 */
public class o {
    private final DrawerLayout layout;
    private final int gravity;
    private final com.mikepenz.a.a.a_2<a_2> adapter = new com.mikepenz.a.a.a_2<>();

    o(t builder) {
        Activity activity = builder.activity;
        gravity = builder.gravity;
        ViewGroup root = activity.findViewById(android.R.id.content);
        View content = root.getChildAt(0);
        root.removeView(content);
        layout = new DrawerLayout(activity);
        layout.addView(content, new DrawerLayout.LayoutParams(-1, -1));
        LinearLayout slider = new LinearLayout(activity);
        slider.setOrientation(LinearLayout.VERTICAL);
        slider.setBackgroundColor(activity.getResources().getColor(com.velvozo.R.color.lib_drawer_background));
        slider.setClickable(true);
        if (builder.header != null) {
            builder.header.drawer = this;
            slider.addView(builder.header.view, new LinearLayout.LayoutParams(-1,
                    (int) (160 * activity.getResources().getDisplayMetrics().density)));
        }
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        slider.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        // A fixed 280 dp, unlike MaterialDrawer, which by default takes the screen width less the
        // action bar height, capped by its drawer width dimension.
        int width = (int) (280 * activity.getResources().getDisplayMetrics().density);
        layout.addView(slider, new DrawerLayout.LayoutParams(width, -1, gravity));
        root.addView(layout, new ViewGroup.LayoutParams(-1, -1));
        adapter.m.d.addAll(builder.items);
        adapter.i = item -> {
            a_2 drawerItem = (a_2) item;
            View row = list.findViewHolderForAdapterPosition(adapter.m.d.indexOf(drawerItem)).itemView;
            if (drawerItem instanceof com.mikepenz.materialdrawer.d.q && ((com.mikepenz.materialdrawer.d.q) drawerItem).isSelectable()) {
                k();
                ((com.mikepenz.materialdrawer.d.q) drawerItem).b(true);
            }
            if (builder.itemClickListener == null || !builder.itemClickListener.a(row, drawerItem))
                d();
            return true;
        };
        r listener = builder.drawerListener;
        if (listener != null)
            layout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                    listener.a(slideOffset);
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    listener.a(drawerView);
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    listener.b(drawerView);
                }
            });
        // Only a click handler that toggles the drawer; MaterialDrawer's builder by default also
        // attaches an ActionBarDrawerToggle, which draws the navigation icon and animates it as
        // the drawer slides.
        if (builder.toolbar != null)
            builder.toolbar.setNavigationOnClickListener(v -> {
                if (e())
                    d();
                else
                    c();
            });
    }

    /** addItem */
    public final void a(a_2 item) {
        adapter.m.d.add(item);
        adapter.notifyItemInserted(adapter.m.d.size() - 1);
    }

    public final DrawerLayout getDrawerLayout() {
        return layout;
    }

    /** isDrawerOpen */
    public final boolean e() {
        return layout.isDrawerOpen(gravity);
    }

    /** openDrawer */
    public final void c() {
        layout.openDrawer(gravity);
    }

    /** closeDrawer */
    public final void d() {
        layout.closeDrawer(gravity);
    }

    /** getAdapter */
    public final com.mikepenz.a.b_2<a_2> f() {
        return adapter;
    }

    /** deselect: no item stays marked */
    public final void k() {
        for (a_2 item : adapter.m.d)
            if (item instanceof com.mikepenz.materialdrawer.d.q)
                ((com.mikepenz.materialdrawer.d.q) item).b(false);
        adapter.notifyDataSetChanged();
    }
}
