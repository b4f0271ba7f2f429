/*
 * Reads the upload tags kept in the velvozo.data preferences. Each get call makes a fresh instance
 * that holds only the application context.
 */
package com.velvozo.adapter;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * What the app keeps from the server's start-up config: the upload tags it offers.
 */
public final class AppInitializer {
    private final Context context;

    private AppInitializer(Context context) {
        // Only the application context is kept, so an instance never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    public static AppInitializer get(Context context) {
        return new AppInitializer(context);
    }

    /**
     * The upload tags the last update check stored, without their leading '#'.
     */
    public String[] getTagNames() {
        // With no stored set, the empty default gives an empty array.
        Set<String> tags = context.getSharedPreferences("velvozo.data", Context.MODE_PRIVATE)
                .getStringSet("upload_item_tags_array", new HashSet<String>());
        String[] names = new String[tags.size()];
        int i = 0;
        for (String tag : tags) {
            // One leading '#' is cut; for example "#sunset" becomes "sunset". The order is the
            // set's iteration order.
            names[i++] = tag.startsWith("#") ? tag.substring(1) : tag;
        }
        return names;
    }
}
