/*
 * Posted half a second late by NewLoginBackStackListener when the count it reads is 0; it turns
 * the login activity's material menu icon to X.
 */
package com.velvozo.app;

final class MenuCrossRunnable implements Runnable {
    final NewLoginBackStackListener listener;

    MenuCrossRunnable(NewLoginBackStackListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.activity.mMaterialMenuView.a(com.balysv.materialmenu.f.X);
    }
}
