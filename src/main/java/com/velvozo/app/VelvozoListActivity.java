/*
 * Base list screen that connects the layout's list and pull-to-refresh views to a
 * RefreshStateHelper, with the activity itself as the refresh listener. The helper is built in
 * onPostCreate, after the subclass's onCreate has set the content view, so stateHelper is still
 * null during onCreate.
 */
package com.velvozo.app;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.velvozo.R;
import com.velvozo.widget.RefreshStateHelper;

/**
 * A ToolbarActivity around one list (android.R.id.list) inside a pull-to-refresh layout
 * (R.id.swipe_refresh_layout). A pull calls onRefreshStarted; stateHelper exists from onPostCreate.
 */
public abstract class VelvozoListActivity extends ToolbarActivity implements RefreshStateHelper.RefreshListener {

    protected RefreshStateHelper stateHelper;

    public ListView getListView() {
        // Looked up on every call; it returns null when the layout has no view with that id.
        return (ListView) findViewById(android.R.id.list);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Both views must already be in the content view at this point.
        stateHelper = new RefreshStateHelper((SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout), getListView(), this);
    }

    /**
     * Declared again as abstract so that every concrete subclass has to implement it.
     */
    @Override
    public abstract void onRefreshStarted(View view);
}
