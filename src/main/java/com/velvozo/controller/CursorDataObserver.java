/*
 * Keeps CursorRecyclerAdapter's dataValid flag in step with its cursor. A change sets the flag
 * true and an invalidation sets it false; each then calls a.b() on the adapter.
 */
package com.velvozo.controller;

import android.database.DataSetObserver;

final class CursorDataObserver extends DataSetObserver {
    final CursorRecyclerAdapter adapter;

    CursorDataObserver(CursorRecyclerAdapter<?> adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        adapter.dataValid = true;
        adapter.a.b();
    }

    @Override
    public final void onInvalidated() {
        super.onInvalidated();
        adapter.dataValid = false;
        adapter.a.b();
    }
}
