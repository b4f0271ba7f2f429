/*
 * Posted half a second late by NewLoginBackStackListener when the count it reads is not 0; it
 * turns the login activity's material menu icon to ARROW.
 */
package com.velvozo.app;

final class MenuArrowRunnable implements Runnable {
    final NewLoginBackStackListener listener;

    MenuArrowRunnable(NewLoginBackStackListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.activity.mMaterialMenuView.a(com.balysv.materialmenu.f.ARROW);
    }
}
