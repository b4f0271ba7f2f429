/*
 * A ListView with 1-pixel colored dividers that shows a spinner footer while its VelvozoAdapter
 * loads. It passes the adapter's load callbacks on to an outer LoadStateListener. bindAdapter
 * makes this view the adapter's listener. Each callback forwards first; the footer then fades in
 * on onLoadStarted and fades out on failure, success, session expiry and empty loads.
 */
package com.velvozo.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.velvozo.R;
import com.velvozo.adapter.VelvozoAdapter;
import com.velvozo.adapter.listener.LoadStateListener;

public class VelvozoListView extends ListView implements LoadStateListener {


    private RelativeLayout loadingFooter;

    private LoadStateListener listener;

    public VelvozoListView(Context context) {
        super(context);
        initView();
    }

    public VelvozoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VelvozoListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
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
        // setDivider resets the divider height from the drawable, and a ColorDrawable has no
        // intrinsic height, so the height is set to 1 afterwards.
        setDivider(new ColorDrawable(getResources().getColor(R.color.listview_seprator)));
        setDividerHeight(1);
        setCacheColorHint(Color.TRANSPARENT);
        setSelector(android.R.color.transparent);
        // setOverScrollMode exists only from API 9, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // Added in initView, before any setAdapter, so every bound adapter is wrapped together
        // with this footer.
        addFooterView(loadingFooter);
    }

    /**
     * The outer listener is stored first so it receives callbacks raised during startLoading.
     * startLoading runs before setAdapter here. If the adapter reports onLoadStarted inside
     * startLoading, getAdapter() is still null and the footer stays hidden for that load.
     */
    public void bindAdapter(VelvozoAdapter adapter, LoadStateListener loadListener) {
        listener = loadListener;
        adapter.setLoadStateListener(this);
        adapter.startLoading();
        setAdapter(adapter);
    }

    @Override
    public void onProgressChanged(int position) {
        if (listener != null) {
            listener.onProgressChanged(position);
        }
    }

    /**
     * A failed load hides the footer after forwarding the error text.
     */
    @Override
    public void onLoadFailed(String error) {
        if (listener != null) {
            listener.onLoadFailed(error);
        }
        loadingFooter.setAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
        loadingFooter.setVisibility(View.GONE);
    }

    @Override
    public void onLoadStarted() {
        if (listener != null) {
            listener.onLoadStarted();
        }
        // The wrapper's count includes the footer, so a count above 1 means at least one data row
        // exists; with only the footer, no spinner appears.
        if (getAdapter() != null && getAdapter().getCount() > 1) {
            loadingFooter.setAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
            loadingFooter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadSuccess() {
        if (listener != null) {
            listener.onLoadSuccess();
        }
        loadingFooter.setAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
        loadingFooter.setVisibility(View.GONE);
    }

    /**
     * An expired session ends the load like the other end states: it is forwarded, then the footer
     * fades out.
     */
    @Override
    public void onSessionExpired() {
        if (listener != null) {
            listener.onSessionExpired();
        }
        loadingFooter.setAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
        loadingFooter.setVisibility(View.GONE);
    }

    @Override
    public void onLoadEmpty() {
        if (listener != null) {
            listener.onLoadEmpty();
        }
        loadingFooter.setAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
        loadingFooter.setVisibility(View.GONE);
    }

    @Override
    public void onEmpty() {

    }
}
