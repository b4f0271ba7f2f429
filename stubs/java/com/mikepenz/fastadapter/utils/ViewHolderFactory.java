package com.mikepenz.fastadapter.utils;

import android.view.View;

/** Stand-in for FastAdapter's ViewHolderFactory (real name). */
public interface ViewHolderFactory<VH> {
    VH create(View view);
}
