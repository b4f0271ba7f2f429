/*
 * Single-method callback that receives an ObservableRecyclerView. UserListFragment.newInstance
 * stores an implementation as the fragment's scrollHelper.
 */
package com.velvozo.app.fragments;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;

public interface ObservableRecyclerCallback {
    public void onRecyclerReady(ObservableRecyclerView recyclerView);
}
