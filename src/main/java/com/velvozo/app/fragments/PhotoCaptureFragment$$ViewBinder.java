/*
 * Binds three view fields of PhotoCaptureFragment and puts click listeners on the send and cancel
 * buttons of its send bar. Each listener is built with this binder and the target. unbind clears
 * only the three fields; the listeners stay set on their views.
 */
package com.velvozo.app.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.velvozo.R;

public class PhotoCaptureFragment$$ViewBinder<T extends PhotoCaptureFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mGPUImageView'");
    target.mGPUImageView = finder.castView(view, R.id.iv_photo, "field 'mGPUImageView'");
    view = finder.findRequiredView(source, R.id.filters_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.filters_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.sendbar_layout, "field 'mSendBarLayout'");
    target.mSendBarLayout = view;
    // This view is looked up only to receive a listener, so it is not kept in a field; the
    // description names the handler method.
    view = finder.findRequiredView(source, R.id.sendbar_view_send_btn, "method 'onNextBtnClicked'");
    view.setOnClickListener(
      new PhotoCaptureNextClickListener(
        this,
         target
      )
    );
    view = finder.findRequiredView(source, R.id.sendbar_view_cancel_btn, "method 'onCancelBtnClicked'");
    view.setOnClickListener(
      new PhotoCaptureCancelClickListener(
        this,
         target
      )
    );
  }

  @Override public void unbind(T target) {
    target.mGPUImageView = null;
    target.mRecyclerView = null;
    target.mSendBarLayout = null;
  }
}
