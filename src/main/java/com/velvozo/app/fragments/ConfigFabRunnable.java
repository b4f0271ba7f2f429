/*
 * Runs on DashboardFragment and adds a labelled floating button to mMainFab for each saved upload
 * item. It reads the title and tag string sets from the private "velvozo.data" preferences, walks
 * both iterators together to build UploadItems, and gives each button an id taken from its title.
 * Each button's click goes to an UploadItemClickListener that holds that item.
 */
package com.velvozo.app.fragments;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvozo.R;
import com.velvozo.model.UploadItem;
import com.velvozo.widget.fab.FloatingActionButton;
import com.velvozo.widget.fab.FloatingActionMenu;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Rebuilds one floating button per upload item saved in the two string sets in "velvozo.data".
 */
final class ConfigFabRunnable implements Runnable {

    final DashboardFragment fragment;

    ConfigFabRunnable(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // This runnable can run after the screen has gone. The check skips that case.
        if (this.fragment.i() && this.fragment.f() != null && !this.fragment.f().isFinishing()) {
            // MODE_PRIVATE keeps the file readable only by this app.
            SharedPreferences prefs = this.fragment.f().getSharedPreferences("velvozo.data",
                    Context.MODE_PRIVATE);
            // When a key is absent, the empty default makes the loop add no buttons.
            Set<String> defaultSet = new HashSet<String>();
            Set<String> titleSet = prefs.getStringSet("upload_item_titles_array", defaultSet);
            Set<String> tagSet = prefs.getStringSet("upload_item_tags_array",
                    new HashSet<String>());
            // Copies are taken because a set returned by getStringSet must not be modified.
            titleSet = new HashSet<String>(titleSet);
            tagSet = new HashSet<String>(tagSet);
            Iterator<String> titleIterator = titleSet.iterator(),
                    tagIterator = tagSet.iterator();
            while (titleIterator.hasNext()) {
                String title = titleIterator.next();
                // Two items sharing a tag leave fewer tags than titles.
                String tag = tagIterator.hasNext() ? tagIterator.next() : null;
                UploadItem uploadItem = new UploadItem(
                        title,
                        tag
                );
                // the button id is derived from the title so each upload item is added once
                int buttonId = Math.abs(uploadItem.title.hashCode());
                // Titles that already have a button are skipped, so running again adds no
                // duplicates. Titles with equal hash magnitudes share one id, and only the first
                // gets a button.
                if (fragment.mMainFab.findViewById(buttonId) == null) {
                    FloatingActionButton button = new FloatingActionButton(fragment.f());
                    button.setLabelText(uploadItem.title);
                    button.setId(buttonId);
                    button.setImageResource(R.drawable.ic_action_editor_insert_photo);
                    // Each button gets its own listener holding the UploadItem built on this pass.
                    button.setOnClickListener(new UploadItemClickListener(fragment, uploadItem));
                    FloatingActionMenu menu = fragment.mMainFab;
                    int index = menu.buttonCount - 2;
                    if (index >= 0) {
                        index = 0;
                    }
                    menu.addView(button, index);
                    // buttonCount is kept in step with each button added.
                    menu.buttonCount++;
                    menu.addLabel(button);
                }
            }
        }
    }
}
