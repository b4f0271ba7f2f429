package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikepenz.materialdrawer.d.t;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MaterialDrawer's AccountHeader (shortened name): the drawer's header with a background, the profile picture and name. */
public class a_2 {
    final FrameLayout view;
    private final ImageView background, avatar;
    private final TextView name;
    private final List<t> profiles = new ArrayList<>();
    o drawer;

    a_2(f builder) {
        Activity activity = builder.activity;
        float density = activity.getResources().getDisplayMetrics().density;
        view = new FrameLayout(activity);
        view.setBackgroundColor(activity.getResources().getColor(com.velvozo.R.color.lib_drawer_header));
        background = new ImageView(activity);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.addView(background, new FrameLayout.LayoutParams(-1, -1));
        avatar = new ImageView(activity);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout.LayoutParams avatarParams = new FrameLayout.LayoutParams((int) (64 * density), (int) (64 * density));
        avatarParams.setMargins((int) (16 * density), (int) (16 * density), (int) (16 * density), 0);
        view.addView(avatar, avatarParams);
        name = new TextView(activity);
        name.setTextColor(Color.WHITE);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        name.setPadding((int) (16 * density), 0, (int) (16 * density), (int) (16 * density));
        view.addView(name, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        avatar.setOnClickListener(v -> closeUnless(builder.imageListener != null && builder.imageListener.a()));
        name.setOnClickListener(v -> closeUnless(builder.selectionListener != null && builder.selectionListener.a()));
        for (t profile : builder.profiles)
            a(profile);
    }

    private void closeUnless(boolean consumed) {
        if (!consumed && drawer != null)
            drawer.d();
    }

    /** clear: removes the profiles */
    public final void c() {
        profiles.clear();
        show();
    }

    /** addProfiles */
    public final void a(t profile) {
        profiles.add(profile);
        show();
    }

    /** setHeaderBackground */
    public final void a(com.mikepenz.materialdrawer.b.d image) {
        image.applyTo(background);
    }

    private void show() {
        com.mikepenz.materialdrawer.e.d loader = com.mikepenz.materialdrawer.e.b_2.loader;
        if (loader != null)
            loader.a(avatar);
        if (profiles.isEmpty()) {
            name.setText(null);
            avatar.setImageDrawable(null);
            return;
        }
        t profile = profiles.get(0);
        name.setText(profile.name);
        if (profile.iconUrl != null)
            new com.mikepenz.materialdrawer.b.d(profile.iconUrl).applyTo(avatar);
        else
            avatar.setImageDrawable(profile.icon);
    }
}
