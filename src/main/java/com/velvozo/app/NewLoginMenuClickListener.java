/*
 * ButterKnife-built click listener for NewLoginActivity's material menu; each debounced click
 * calls onMaterialMenuClicked.
 */
package com.velvozo.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NewLoginMenuClickListener extends DebouncingOnClickListener {
    final NewLoginActivity$$ViewBinder binder;
    final NewLoginActivity activity;

    NewLoginMenuClickListener(NewLoginActivity$$ViewBinder binder, NewLoginActivity finder) {
        this.binder = binder;
        this.activity = finder;
    }

    @Override
    public final void doClick(View view) {
        activity.onMaterialMenuClicked();
    }
}
