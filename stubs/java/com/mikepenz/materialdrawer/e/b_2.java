package com.mikepenz.materialdrawer.e;

/** Stand-in for MaterialDrawer's DrawerImageLoader (shortened name): holds the app's image loader. */
public final class b_2 {
    public static d loader;

    private b_2() {
    }

    /** init */
    public static void a(d imageLoader) {
        loader = imageLoader;
    }
}
