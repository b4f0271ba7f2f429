package com.github.ksoichiro.android.observablescrollview;

/** Stand-in for Android-ObservableScrollView's ScrollState (shortened name), kept as int constants. */
public final class d {
    public static final int a = 0; // STOP
    public static final int b = 1; // UP
    public static final int c = 2; // DOWN

    private d() {
    }
}
