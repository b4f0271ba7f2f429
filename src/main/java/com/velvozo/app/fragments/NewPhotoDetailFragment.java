/*
 * Shows one photo of the hosting PhotoDetailsActivity, picked by the position in the fragment
 * arguments, as a header image above a list of comments with a box for posting new ones. onAttach
 * stores the activity, a(Bundle) reads the position, and onCreateView binds the views.
 * onViewCreated then sizes the image and either calls setupContent at once or, when the photo has
 * no large image source yet, posts PhotoUpdateRunnable to get it first. setupContent builds the
 * adapters and loads the image; its Picasso callback onSuccess then loads the first comment page.
 * Scroll events drive the parallax and the status bar colour, and o() cancels the image load and
 * the tagged requests.
 */
package com.velvozo.app.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.nineoldandroids.view.ViewHelper;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.velvozo.R;
import com.velvozo.app.PhotoDetailsActivity;
import com.velvozo.cache.network.CompletionCallback;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.JsonObjectRequest;
import com.velvozo.api.request.FormActionRequest;
import com.velvozo.api.request.GsonRequest;
import com.velvozo.controller.CommentActionListener;
import com.velvozo.controller.FollowingAdapter;
import com.velvozo.controller.FollowingListManager;
import com.velvozo.controller.PhotoDetailsAdapter;
import com.velvozo.controller.callbacks.SyncCallbacks;
import com.velvozo.model.Comment;
import com.velvozo.model.Photo;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;
import com.velvozo.services.DownloadImageService;
import com.velvozo.util.BusProvider;
import com.velvozo.util.ImageLoader;
import com.velvozo.util.MentionTokenizer;
import com.velvozo.util.UiUtils;
import com.velvozo.widget.LoadMoreAdapter;
import com.velvozo.widget.ObservableRecyclerView;
import com.velvozo.widget.SendCommentButton;

import java.util.HashMap;
import java.util.Map;

public class NewPhotoDetailFragment extends Fragment implements Callback,
        com.github.ksoichiro.android.observablescrollview.c_2, SyncCallbacks,
        CommentActionListener {

    @Bind(R.id.fragment_photodetail_container)
    CoordinatorLayout mCoordinatorLayout;
    @Bind(R.id.image)
    ImageView mImageView;
    @Bind(R.id.list)
    ObservableRecyclerView mRecyclerView;
    @Bind(R.id.list_background)
    View mListBackgroundView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.editComment)
    MultiAutoCompleteTextView mEditText;
    @Bind(R.id.add_comment_btn)
    SendCommentButton mSendCommentBtn;
    @BindColor(R.color.primaryColorDark)
    int primaryColorDark;

    /**
     * Stays -1 until a(Bundle) replaces it; every activity.getPhoto call uses it as the index.
     */
    int photoPosition = -1;
    /**
     * Set in onViewCreated and used as the divisor and offset in the scroll handler.
     */
    private int imageHeight;
    /**
     * A blank clickable spacer as tall as the image, passed to PhotoDetailsAdapter so the list's
     * first row sits under the image while its clicks reach PhotoImageClickListener.
     */
    private View headerView;

    PhotoDetailsActivity activity;
    PhotoDetailsAdapter detailsAdapter;
    LoadMoreAdapter loadMoreAdapter;

    public void e_() {

    }

    /**
     * Kept so the download can start for the same address once the permission result arrives.
     */
    private String downloadUrl;

    /**
     * Three paths: with storage permission the download starts now; when no rationale should be
     * shown a dialog is built with PermissionDeniedCallback; otherwise permission is requested
     * with code 1, which onRequestPermissionsResult handles.
     */
    @Override
    public void onDownloadClicked(String imageUrl) {
        downloadUrl = imageUrl;
        if (UiUtils.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            DownloadImageService.startDownload(activity, imageUrl);
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new com.afollestad.materialdialogs.m(activity)
                    .a(R.string.Error)
                    .b(R.string.write_external_storage_not_granted)
                    .c(R.string.ok)
                    .a(new PermissionDeniedCallback(this))
                    .h();
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Starts the download for the address saved in onDownloadClicked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    DownloadImageService.startDownload(activity, downloadUrl);
                } else {
                    UiUtils.showPermissionDialog(activity);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a PhotoDetailsActivity; any other host throws ClassCastException here.
        activity = (PhotoDetailsActivity) context;
    }

    @Override
    public void d() {
        super.d();
        // Views are unbound before the adapter's requests are cancelled; the null check covers the
        // case where setupContent never ran.
        ButterKnife.unbind(this);
        if (detailsAdapter != null) {
            detailsAdapter.cancelRequests();
        }
    }

    @com.e.a.l
    public void onPhotoUpdated(Photo photo) {
        // Only the photo at this page's position is forwarded, and only when it has a large image
        // source, the same check onViewCreated uses to decide whether setupContent builds
        // detailsAdapter.
        if (photo.equals(activity.getPhoto(photoPosition))
                && !TextUtils.isEmpty(activity.getPhoto(photoPosition).getImgSrcL())) {
            detailsAdapter.onPhotoUpdated(photo);
        }
    }

    @Override
    public void b() {
        super.b();
        // Registers with the shared bus here and unregisters in c(), so updates only arrive
        // between these two calls.
        BusProvider.getBus().a(this);
    }

    @Override
    public void c() {
        super.c();
        BusProvider.getBus().b(this);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // Reads the position stored by newInstance; Bundle.getInt gives 0 if the key is missing.
        photoPosition = getArguments().getInt("extra_photo_pos");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_detail, container, false);
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        android.support.design.widget.u params = (android.support.design.widget.u) mImageView.getLayoutParams();
        // Height is the screen width times a fixed factor, truncated: a width of 1080 gives 617.
        int height = (int) (activity.screenWidth
                * 0.5714286F);
        params.height = height;
        mImageView.setLayoutParams(params);
        imageHeight = params.height;

        mRecyclerView.setScrollViewCallbacks(this);

        headerView = new View(activity);
        AbsListView.LayoutParams headerParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, imageHeight);
        headerView.setLayoutParams(headerParams);
        headerView.setClickable(true);
        headerView.setOnClickListener(new PhotoImageClickListener(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager());

        // With a large image source known, content is built now; otherwise the comment box stays
        // disabled until setupContent enables it.
        if (!TextUtils.isEmpty(activity.getPhoto(photoPosition).getImgSrcL())) {
            setupContent();
        } else {
            mEditText.setEnabled(false);
            mSwipeRefreshLayout.post(new PhotoUpdateRunnable(this));
        }
        // The refresh listener is set on both paths.
        mSwipeRefreshLayout.setOnRefreshListener(new ReloadOnRefreshListener(this));
    }

    /**
     * Wraps PhotoDetailsAdapter in a LoadMoreAdapter whose footer the page callbacks show and
     * hide. The image is loaded with RGB_565 and tagged with this fragment so o() can cancel it by
     * tag; this fragment is the Picasso callback, so onSuccess loads the first comment page only
     * after the image arrives.
     */
    void setupContent() {
        detailsAdapter = new PhotoDetailsAdapter(activity, RequestType.PHOTO_COMMENT,
                activity.getPhoto(photoPosition).getUid(),
                this, headerView, activity.getPhoto(photoPosition), mRecyclerView, this);
        loadMoreAdapter = new LoadMoreAdapter(activity, detailsAdapter, new LoadMoreListener(this),
                R.layout.comment_loading_view);

        mRecyclerView.setAdapter(loadMoreAdapter);
        RequestCreator request = Picasso.with(mImageView.getContext()).load(activity.getPhoto(photoPosition).getImgSrcL())
                .config(Bitmap.Config.RGB_565).tag(this);
        request.noFade();
        request.into(mImageView, this);
        mSendCommentBtn.setOnSendClickListener(new SendCommentListener(this));
        // Mention suggestions come from the followings list and appear after two typed characters,
        // split into tokens by MentionTokenizer.
        FollowingAdapter followingAdapter = new FollowingAdapter(activity, FollowingListManager.getInstance(activity).followings);
        mEditText.setEnabled(true);
        mEditText.setAdapter(followingAdapter);
        mEditText.setThreshold(2);
        mEditText.setTokenizer(new MentionTokenizer());
        mEditText.setOnFocusChangeListener(new HelpDialogFocusListener(this));
    }

    void deleteComment(String url) {
        // This request gets no tag, so o() does not cancel it.
        JsonObjectRequest request = new JsonObjectRequest(0, url, null, new RequestSuccessListener(this),
                new RequestErrorListener(this), null);
        RequestManager.getInstance().addRequest(request);
    }

    void loadPhoto() {
        // Fetches the photo by uid as a Photo; the tag is the one o() cancels.
        Request request = new GsonRequest<>(RequestURI.get(RequestType.PHOTO,
                activity.getPhoto(photoPosition).getUid()), Photo.class, new PhotoUpdateListener(this),
                new PhotoUpdateErrorListener(this), new PhotoUpdateCallback(this), "photo");
        request.setTag("tag_photo_update_req");
        RequestManager.getInstance().addRequest(request);
    }

    void makeCommentReply() {
        // Puts the send button into state 1 before the request is queued.
        mSendCommentBtn.setCurrentState(1);
        Map<String, String> params = new HashMap<>();
        // The comment text is sent under the form key data[comment_body].
        params.put("data[comment_body]", mEditText.getText().toString());
        Request request = new FormActionRequest(f(),
                RequestURI.get(RequestType.POST_COMMENT, activity.getPhoto(photoPosition).getUid()), "commentnewform",
                "commentnewpost", params, new CommentPostListener(this), new CommentPostErrorListener(this),
                new CommentPostCallback(this));
        // Tag includes photoPosition so each page's pending post has its own tag; o() builds the
        // same string.
        // interned, as the queue's cancelAll(tag) matches tags by identity
        request.setTag(("newCommentReq" + photoPosition).intern());
        RequestManager.getInstance().addRequest(request);
    }

    @Override
    public void onPageLoaded() {
        // The footer stays visible while more pages may follow; onLastPageLoaded and shouldRetry
        // hide it.
        loadMoreAdapter.setFooterVisible(true);
    }

    /**
     * Cancels the image view's load, every Picasso request tagged with this fragment, and both
     * tagged network requests.
     */
    @Override
    public void o() {
        super.o();
        ImageLoader.cancelLoad(mImageView);
        Picasso.with(activity).cancelTag(this);
        // Uses the same tags set in makeCommentReply and loadPhoto; keep the strings in sync.
        RequestManager.getInstance().getRequestQueue().cancelAll(("newCommentReq" + photoPosition).intern());
        RequestManager.getInstance().getRequestQueue().cancelAll("tag_photo_update_req");
    }

    /**
     * Position goes into the arguments for a(Bundle) to read back.
     */
    public static NewPhotoDetailFragment newInstance(Photo photo, int photoPosition) {

        Bundle args = new Bundle();
        args.putSerializable("extra_photo_object", photo);
        args.putInt("extra_photo_pos", photoPosition);
        NewPhotoDetailFragment fragment = new NewPhotoDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void i_() {

    }

    @Override
    public void g(Bundle savedInstanceState) {
        super.g(savedInstanceState);
        // postLayout is only called once setupContent has built the adapter.
        if (detailsAdapter != null)
            detailsAdapter.postLayout();
    }

    @Override
    public void a_(int scrollY) {
        // fraction is the part of the image scrolled away, capped at 1: imageHeight 617 and scrollY
        // 308 give fraction ≈ 0.5 and an alpha byte of 127.
        float fraction = Math.min(1, (float) scrollY / imageHeight);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The status bar becomes opaque as the header image scrolls away
            int superImposedColor = (primaryColorDark & 0xffffff) +
                    (Math.min(255, Math.max(0, (int) (255 * fraction))) << 24);
            window.setStatusBarColor(superImposedColor);
        }
        try {
            // The image moves at half the scroll speed, with integer division: scrollY 308 moves
            // it up 154 pixels.
            ViewHelper.setTranslationY(mImageView, -scrollY / 2);
            // The background tracks the list's top edge and stops at 0: with imageHeight 617 and
            // scrollY 308 it sits at 309; from scrollY 617 on it stays at 0.
            ViewHelper.setTranslationY(mListBackgroundView, Math.max(0, -scrollY + imageHeight));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {

    }

    public void onScrollStateChanged(int scrollState) {

    }

    @Override
    public void onSuccess() {
        // Called once the header image has loaded; it loads the first comment page.
        detailsAdapter.loadPage();
    }

    @Override
    public void onListEmpty() {

    }

    @Override
    public void onLoadStarted() {

    }

    @Override
    public void onLastPageLoaded() {
        loadMoreAdapter.setFooterVisible(false);
    }

    @Override
    public void onLoginError() {

    }

    @Override
    public void onLoadFailed(String message) {

    }

    @Override
    public boolean shouldRetry(VolleyError errorCode) {
        // Returning false declines a retry, and the footer is hidden so no loading row remains.
        loadMoreAdapter.setFooterVisible(false);
        return false;
    }

    @Override
    public void onRemoveCommentClicked(final Comment comment, final int position, final int itemPosition) {
        // The comment leaves the list at once (its row is the list index plus the two first rows);
        // the undo action gets the comment and both positions so it can be put back.
        detailsAdapter.getItems().remove(itemPosition);
        detailsAdapter.e(position);
        detailsAdapter.postLayout();

        final Snackbar snackbar = Snackbar.make(mCoordinatorLayout, R.string.action_delete_comment_success, Snackbar.LENGTH_LONG)
                .setAction(R.string.undo, new UndoCommentClickListener(this, itemPosition, comment, position));
        snackbar.setCallback(new CommentDeleteSnackbarCallback(this, comment));
        snackbar.show();
    }

    @Override
    public void onReplyClicked(String username) {
        // The mention is padded with spaces so it stands apart from the surrounding text, and
        // focus moves to the box.
        mEditText.append(" @" + username + " ");
        mEditText.requestFocus();
    }
}
