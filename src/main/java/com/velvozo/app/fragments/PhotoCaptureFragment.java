/*
 * Shows the chosen photo full screen under a filter list and a send bar. loadPhoto loads photoUri
 * through ImageLoader with the given Transformation, falling back to the default one when given
 * null, sized to the screen dimensions saved in onAttach. The activity's progress dialog stays up
 * until the Picasso callback onSuccess dismisses it. The send button stores the displayed bitmap
 * on the activity and builds PhotoSendFragment for photoUri, while cancel hands off to the
 * activity's back press. c() cancels pending loads, and onViewCreated adjusts margins around the
 * system bars.
 */
package com.velvozo.app.fragments;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.velvozo.R;
import com.velvozo.app.NewPhotoCaptureActivity;
import com.velvozo.util.ImageLoader;
import com.velvozo.util.UiUtils;
import com.velvozo.util.filter.DefaultFilterTransformation;
import com.velvozo.widget.MultiStateView;

public class PhotoCaptureFragment extends AppFragment implements Callback {

    @Bind(R.id.iv_photo)
    ImageView mGPUImageView;

    @Bind(R.id.sendbar_layout)
    View mSendBarLayout;

    @OnClick(R.id.sendbar_view_send_btn)
    void onNextBtnClicked() {
        // Acts only when the fragment has an activity, the i() check passes and the activity is
        // not finishing.
        if (activity != null && i() && !activity.isFinishing()) {

            // The cast requires the view's drawable to be a BitmapDrawable; the bitmap is stored
            // on the activity before PhotoSendFragment is built.
            activity.bitmap = ((BitmapDrawable) mGPUImageView.getDrawable()).getBitmap();
            C.a()
                    .a(R.id.content_frame, PhotoSendFragment.newInstance(photoUri))
                    .a((String) null)
                    .a().c();
        }
    }

    @OnClick(R.id.sendbar_view_cancel_btn)
    void onCancelBtnClicked() {
        // Unlike the send button, this handler does not check activity for null.
        activity.onBackPressed();
    }

    @Bind(R.id.filters_recyclerview)
    public RecyclerView mRecyclerView;

    public NewPhotoCaptureActivity activity;
    public Uri photoUri;
    /**
     * Static, so every instance shares the values last saved in onAttach; they become the target
     * size in loadPhoto.
     */
    static int screenWidth;
    static int screenHeight;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    public static PhotoCaptureFragment newInstance() {

        Bundle args = new Bundle();
        PhotoCaptureFragment fragment = new PhotoCaptureFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        activity = (NewPhotoCaptureActivity) context;
        // Display.getWidth and getHeight give the default display's size in pixels.
        screenWidth = context.getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = context.getWindowManager().getDefaultDisplay().getHeight();
    }


    /**
     * Needs onAttach to have set activity and the views to be bound. Passing this as the callback
     * ties the progress dialog to the load result.
     */
    public void loadPhoto(Uri photoUri, Transformation bh) {
        setViewState(MultiStateView.STATE_CONTENT);
        activity.progressDialog.show();
        ImageLoader.loadImage(mGPUImageView.getContext(), photoUri, mGPUImageView, this, bh == null ? new DefaultFilterTransformation(activity) : bh, screenWidth, screenHeight, "PHOTO_CAPTURE_TAG");
    }


    @Override
    public void c() {
        super.c();
        // cancelRequest stops any load into the main image view; thumbnail loads are cancelled by
        // the THUMB_TAG tag.
        Picasso.with(activity).cancelRequest(mGPUImageView);
        Picasso.with(activity).cancelTag("THUMB_TAG");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_capture, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onSuccess() {
        activity.progressDialog.dismiss();
    }

    /**
     * A failed load switches to the error state.
     */
    @Override
    public void onError() {
        activity.progressDialog.show();
        setViewState(MultiStateView.STATE_ERROR);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Keep the filter list above the navigation bar and the send bar below the status bar
            FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) mRecyclerView.getLayoutParams();
            Resources resources = getResources();
            // The system dimension is looked up by name; getIdentifier returns 0 when it is
            // absent, which leaves the bottom margin at 0.
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            int bottomMargin = (resourceId > 0) ? resources.getDimensionPixelSize(resourceId) : 0;
            param.bottomMargin = bottomMargin;
            mRecyclerView.setLayoutParams(param);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mSendBarLayout.getLayoutParams();
            // Both casts require the filter list and the send bar to sit in FrameLayout parents.
            params.topMargin = UiUtils.getStatusBarHeight(getResources());
            mSendBarLayout.setLayoutParams(params);
        }
    }
}
