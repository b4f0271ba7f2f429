/*
 * Lets the user pick one of their albums, title the activity's bitmap with mention suggestions and
 * tick a cover checkbox, then starts an upload. When a(View, Bundle) runs it sizes the layout
 * around the status bar, shows the thumbnail and requests the album list. onResponse then fills
 * the spinner from that list and restores the last used position. The send button turns the
 * spinner position and form fields into a PhotoInQueue for UploadTask. listCategories and
 * createAlbum share the host activity's progress dialog, which onRequestFinished dismisses.
 */
package com.velvozo.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvozo.R;
import com.velvozo.app.VelvozoApp;
import com.velvozo.app.NewPhotoCaptureActivity;
import com.velvozo.cache.network.CompletionCallback;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.FormActionRequest;
import com.velvozo.api.request.GsonRequest;
import com.velvozo.controller.FollowingAdapter;
import com.velvozo.controller.FollowingListManager;
import com.velvozo.model.Album;
import com.velvozo.model.AlbumListByUser;
import com.velvozo.model.Category;
import com.velvozo.model.CategoryList;
import com.velvozo.model.PhotoInQueue;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;
import com.velvozo.model.User;
import com.velvozo.util.MentionTokenizer;
import com.velvozo.util.UiUtils;
import com.velvozo.widget.MaterialSpinner;
import com.velvozo.widget.MultiStateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PhotoSendFragment extends AppFragment implements Response.ErrorListener, Response.Listener, CompletionCallback {


    public static PhotoSendFragment newInstance(Uri imageUri) {
        Bundle b = new Bundle();
        b.putParcelable("extra_image_uri", imageUri);

        PhotoSendFragment f = new PhotoSendFragment();
        f.f(b);

        return f;
    }

    @Bind(R.id.imageView1)
    ImageView mUploadImageThumb;
    @Bind(R.id.checkBox1)
    CheckBox mSetCoverCheckbox;
    @Bind(R.id.editPhotoTitle)
    MultiAutoCompleteTextView mEditTitle;
    @Bind(R.id.spinner1)
    MaterialSpinner mAlbumSpinner;
    @Bind(R.id.fragment_photosend_elements_container)
    ScrollView mContainerView;
    @Bind(R.id.sendbar_layout)
    View mSendBarLayout;
    @Bind(R.id.root)
    CoordinatorLayout mCoordinatorLayout;

    /**
     * Host activity, set from the Activity passed to a(Activity). The click handlers and callbacks
     * read its progressDialog and bitmap, so it must be set before any of them run.
     */
    NewPhotoCaptureActivity activity;

    @OnClick(R.id.txtSetAsAlbumCover)
    void toggleCheckbox() {
        mSetCoverCheckbox.setChecked(!mSetCoverCheckbox.isChecked());
    }

    @OnClick(R.id.sendbar_view_cancel_btn)
    void onCancelBtnClicked() {
        activity.onBackPressed();
    }

    /**
     * Shows the progress dialog before the request goes out. The fragment is passed as the
     * remaining listeners, and its onRequestFinished is what dismisses the dialog.
     */
    @OnClick(R.id.btnAdd)
    void listCategories(){
        activity.progressDialog.show();
        // Category results go to a CategoriesResponseListener built around this fragment, not to
        // onResponse, which only handles album lists.
        GsonRequest<CategoryList> categoryListRequest = new GsonRequest<>(
                RequestURI.get(RequestType.CATEGORIES),
                CategoryList.class,
                new CategoriesResponseListener(this),
                this,
                this
        );
        RequestManager.getInstance().addRequest(categoryListRequest);
    }

    /**
     * Posts a new album with the given title and category.
     */
    static void createAlbum(PhotoSendFragment fragment, String title, String categoryId,
                            com.afollestad.materialdialogs.h dialog) {
        // Form fields use the data[...] keys. The progress dialog shown here is dismissed through
        // the fragment's onRequestFinished, since the fragment is the last constructor argument.
        Map<String, String> params = new HashMap<>();
        params.put("data[title]", title);
        params.put("data[categoryid]", categoryId);
        fragment.activity.progressDialog.show();
        FormActionRequest request = new FormActionRequest(fragment.activity,
                RequestURI.get(RequestType.POST_ALBUM),
                "albumnewform",
                "albumnewpost",
                params,
                new AlbumCreateResponseListener(fragment, dialog),
                new AlbumCreateErrorListener(fragment, dialog),
                fragment);
        RequestManager.getInstance().addRequest(request);
    }

    @OnClick(R.id.sendbar_view_send_btn)
    void onStartUploadAction() {
        VelvozoApp.hideKeyboard(activity);

        // Spinner position 0 counts as no album chosen. Any other position p maps to albumList
        // index p - 1, so choosing position 3 uploads into albumList.get(2).
        if (mAlbumSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(activity, R.string.please_select_an_album, Toast.LENGTH_LONG).show();
        } else if (albumList != null) {
            PhotoInQueue mPhotoInQueue = new PhotoInQueue(
                    mEditTitle.getText().toString(),
                    albumList.get(mAlbumSpinner
                            .getSelectedItemPosition() - 1).getAlbumId(),
                    mSetCoverCheckbox.isChecked() ? 1 : 0, "");
            // UploadTask is executed with the activity's bitmap, the same one shown in the
            // thumbnail.
            new UploadTask(this, f(), mPhotoInQueue)
                    .execute(activity.bitmap);
        } else
            Snackbar.a(mCoordinatorLayout, R.string.error_create_album, Snackbar.LENGTH_LONG).a();
    }

    ArrayList<Category> categories;

    @Override
    public final void a(Activity activity) {
        super.a(activity);
        // The cast requires the host to be a NewPhotoCaptureActivity; any other activity throws
        // ClassCastException here.
        this.activity = (NewPhotoCaptureActivity) activity;
    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_send, container, false);
        // Binding fills the @Bind fields and wires the @OnClick handlers on the inflated layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        // From KitKat on, the send bar is pushed below the status bar and the scroll container is
        // padded by that margin plus 56dp. For example, a 72px status bar at 3x density gives a
        // top padding of 72 + 168 = 240px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            android.support.design.widget.u lp = (android.support.design.widget.u) mSendBarLayout.getLayoutParams();
            lp.topMargin = UiUtils.getStatusBarHeight(g());
            mSendBarLayout.setLayoutParams(lp);

            mContainerView.setPadding(0, lp.topMargin + UiUtils.dpToPx(activity, 56.0F), 0, 0);
        }

        mUploadImageThumb.setImageBitmap(activity.bitmap);
        loadAlbums();
        // Title suggestions come from FollowingListManager's followings list and appear once two
        // characters of a token, as split by MentionTokenizer, are typed.
        FollowingAdapter followingAdapter = new FollowingAdapter(this.f(),
                FollowingListManager.getInstance(this.f()).followings);
        mEditTitle.setAdapter(followingAdapter);
        mEditTitle.setThreshold(2);
        mEditTitle.setTokenizer(new MentionTokenizer());
        TextView msgView = ((TextView) view.findViewById(R.id.msg));
        msgView.setText(Html.fromHtml(a(R.string.help_comment)));

        // The content state is shown at once rather than waiting for the album request.
        setViewState(MultiStateView.STATE_CONTENT);

        // When r holds a non-empty EXTRA_FORCED_TAG, it is appended to the title. The same key on
        // the intent from f(), checked below, replaces the whole title text.
        if (r.containsKey("EXTRA_FORCED_TAG")) {
            String tag = r.getString("EXTRA_FORCED_TAG");
            if (tag != null && !TextUtils.isEmpty(tag))
                mEditTitle.append(tag);
        }

        mAlbumSpinner.setOnTouchListener(new SpinnerTouchListener(this));
        if (f() != null && !this.f().isFinishing() && f().getIntent().hasExtra("EXTRA_FORCED_TAG")) {
            mEditTitle.setText(f().getIntent().getStringExtra("EXTRA_FORCED_TAG"));
        }
    }

    private ArrayList<Album> albumList;

    @Override
    public void onResponse(Object result) {
        // Among the requests made here only loadAlbums routes its result to this method, so result
        // is expected to be an AlbumListByUser; any other type would fail the cast.
        AlbumListByUser response = (AlbumListByUser) result;
        albumList = response.getAlbumList(RequestType.PROFILE_ALBUMS_SEND_PHOTO);
        String[] albumTitles = new String[albumList.size()];
        int i = 0;
        for (Album album : albumList) {
            albumTitles[i++] = album.getTitle();
        }
        final ArrayAdapter<String> albumSpinnerAdapter = new ArrayAdapter<>(
                activity, R.layout.view_spinner_item, albumTitles);
        mAlbumSpinner.setAdapter(albumSpinnerAdapter);
        SharedPreferences pref = activity
                .getSharedPreferences("velvozo.data", Context.MODE_PRIVATE);
        // Restores the saved "last_album" position, or position 1 when nothing has been stored,
        // kept within the albums the list holds (position 0, the hint, when there are none).
        mAlbumSpinner.setSelection(Math.min(pref.getInt("last_album", 1), albumList.size()), true);
    }

    /**
     * Loads the current user's albums to fill the album spinner.
     */
    final void loadAlbums() {
        // The URI is built for the current user's username, and this fragment serves as listener,
        // error listener and completion callback.
        Request req = new GsonRequest<>(
                RequestURI.get(RequestType.PROFILE_ALBUMS_SEND_PHOTO,
                        User.getCurrentUser()
                                .getUserName()), AlbumListByUser.class, this, this, this
        );
        // The tag lets c() cancel this request without touching other queued requests.
        req.setTag("tag_album_list_load");
        RequestManager.getInstance().addRequest(req);
    }

    @Override
    public final void c() {
        super.c();
        // Drops any album-list request still pending, so its response no longer reaches
        // onResponse.
        RequestManager.getInstance().getRequestQueue().cancelAll("tag_album_list_load");
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Shared by loadAlbums and listCategories, whose requests both name this fragment as error
        // listener.
        Toast.makeText(activity, R.string.server_error_retry, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onRequestFinished() {
        // Any exception from checking or dismissing the dialog is printed and swallowed, so it
        // does not leave this callback.
        try {
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
