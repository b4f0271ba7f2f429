/*
 * A ListView that shows a spinner footer while its adapter loads more rows and relays the
 * adapter's load callbacks to an outer LoadStateListener. The bind methods register this view as
 * the adapter's listener and store the caller's listener. Each callback forwards first and then
 * updates the footer, which fades in only on onLoadStarted and fades out on every other state. The
 * footer is added in the constructor, so any adapter set later is wrapped in a
 * HeaderViewListAdapter.
 */
package com.velvozo.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.velvozo.R;
import com.velvozo.adapter.ContentAdapter;
import com.velvozo.adapter.PhotoAdapter;
import com.velvozo.adapter.listener.LoadStateListener;

public class PhotoListView extends ListView implements LoadStateListener {

    private LoadStateListener listener;

    private RelativeLayout loadingFooter;

    public PhotoListView(Context context) {
        super(context);
        initView();
    }

    public PhotoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The footer is a RelativeLayout with a centered ProgressBar, hidden until a load starts.
     * Over-scroll is turned off only on API 9 and up, where setOverScrollMode exists.
     */
    @TargetApi(9)
    private void initView() {
        loadingFooter = new RelativeLayout(getContext());
        ProgressBar bar = new ProgressBar(getContext());
        bar.setIndeterminateDrawable(getContext().getResources().getDrawable(R.drawable.imgview_progressbar));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingFooter.addView(bar, params);
        loadingFooter.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        loadingFooter.setVisibility(View.GONE);
        setDivider(null);
        setCacheColorHint(0x00000000);
        setSelector(android.R.color.transparent);
        if (Build.VERSION.SDK_INT >= 9) {
            setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        addFooterView(loadingFooter);
    }

    /**
     * The outer listener is stored and the adapter attached before startLoading, so callbacks
     * raised during startLoading reach that listener and see an adapter. A later bind replaces the
     * earlier listener.
     */
    public void bindPhotoAdapter(PhotoAdapter adapter, LoadStateListener loadListener) {
        adapter.setLoadStateListener(this);
        listener = loadListener;
        setAdapter(adapter);
        adapter.startLoading();
    }

    public void bindAdapter(ContentAdapter adapter, LoadStateListener loadListener) {
        adapter.setLoadStateListener(this);
        listener = loadListener;
        setAdapter(adapter);
        adapter.startLoading();
    }

    @Override
    public void onScrollPositionChanged(int position) {
        if (listener != null) {
            listener.onScrollPositionChanged(position);
        }
    }

    /**
     * Error, finish, refresh, empty and reset all hide the footer the same way after forwarding.
     */
    @Override
    public void onLoadError(String error) {
        if (listener != null) {
            listener.onLoadError(error);
        }
        loadingFooter.setAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
        loadingFooter.setVisibility(View.GONE);
    }

    @Override
    public void onLoadStarted() {
        if (listener != null) {
            listener.onLoadStarted();
        }
        // getAdapter() returns the wrapper, whose count includes the footer, so a count above 1
        // means at least one data row; a first load into an empty list shows no footer.
        if (getAdapter() != null && getAdapter().getCount() > 1) {
            loadingFooter.setAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
            loadingFooter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadFinished() {
        if (listener != null) {
            listener.onLoadFinished();
        }
        loadingFooter.setAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
        loadingFooter.setVisibility(View.GONE);
    }

    /**
     * Unwraps the HeaderViewListAdapter created by the footer. It assumes the wrapped adapter is a
     * PhotoAdapter, as bindPhotoAdapter sets; any other adapter throws ClassCastException.
     */
    public PhotoAdapter getListAdapter() {
        HeaderViewListAdapter parent = (HeaderViewListAdapter) getAdapter();
        return (PhotoAdapter) parent.getWrappedAdapter();
    }

    @Override
    public void onRefresh() {
        if (listener != null) {
            listener.onRefresh();
        }
        loadingFooter.setAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
        loadingFooter.setVisibility(View.GONE);
    }

    @Override
    public void onEmpty() {
        if (listener != null) {
            listener.onEmpty();
        }
        loadingFooter.setAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
        loadingFooter.setVisibility(View.GONE);
    }

    @Override
    public void onReset() {
        if (listener != null) {
            listener.onReset();
        }
        loadingFooter.setAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
        loadingFooter.setVisibility(View.GONE);
    }
}
