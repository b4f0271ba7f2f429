package com.github.ksoichiro.android.observablescrollview;

/** Stand-in for Android-ObservableScrollView's ObservableScrollViewCallbacks (shortened name). */
public interface c_2 {
    /** onScrollChanged(scrollY) */
    void a_(int scrollY);

    /** onDownMotionEvent */
    void i_();

    /** onUpOrCancelMotionEvent(scrollState), scrollState one of the d constants */
    default void b(int scrollState) {
    }
}
