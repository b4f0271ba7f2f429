/*
 * Full-screen pager over a list of photos. The list is filled once in onCreate from one of three
 * intent extras, is read and changed through getPhoto and setPhoto, and is swapped wholesale when
 * new data arrives in onDataUpdateReceived. Reaching a page near the end sends an UpdateFeedData
 * request, and loadingMore allows only one such request at a time. onPhotoUpdated keeps a single
 * PhotoIndexTask reference and cancels the previous task first. The three static start methods
 * write the extras that onCreate reads.
 */
package com.velvozo.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.support.v4.view.dd;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvozo.R;
import com.velvozo.model.Photo;
import com.velvozo.model.UpdateFeedData;
import com.velvozo.services.DownloadImageService;
import com.velvozo.util.BusProvider;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PhotoDetailsActivity extends android.support.v7.a.ae implements dd {

    @Bind(R.id.activity_photoview_viewpager)
    public ViewPager mViewPager;

    public final ArrayList<Photo> photos = new ArrayList<>();
    private PhotoDetailsPagerAdapter adapter;

    /**
     * Holds the URL that is waiting for the storage permission; it is used and cleared when
     * request code 1 is granted.
     */
    public String pendingDownloadUrl;
    private PhotoIndexTask photoUpdateTask;
    boolean loadingMore = false;
    public int screenHeight = 0, screenWidth = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the content is laid out full screen behind the system bars
        // with stable insets.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        ButterKnife.bind(this);

        // Pixel size of the default display, read once when the activity is created.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();

        // The full list takes priority over a single photo, which takes priority over a bare id;
        // with none of the three extras, getStringExtra returns null and a Photo is built from a
        // null id.
        if (getIntent().hasExtra("extra_photo_list")) {
            photos.addAll((ArrayList<Photo>) getIntent().getSerializableExtra("extra_photo_list"));
        } else if (getIntent().hasExtra("extra_single_photo")) {
            photos.add((Photo) getIntent().getSerializableExtra("extra_single_photo"));
        }else {
            photos.add(new Photo(getIntent().getStringExtra("extra_single_id")));
        }

        adapter = new PhotoDetailsPagerAdapter(b_(), this);
        mViewPager.setAdapter(adapter);
        mViewPager.a(this);
        // Keeps two pages on each side of the current one alive, so neighbouring pages are not
        // rebuilt on every swipe.
        mViewPager.setOffscreenPageLimit(2);

        final ViewTreeObserver observer = mViewPager.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewPagerInitialPositionListener(this));
    }

    @Override
    public final void a(int state) {

    }

    @Override
    public final void a(int position, float offset) {
    }

    // Requests more photos once the fifth page from the end is reached.
    @Override
    public final void b(int pos) {
        // Fires only on exact equality, so with c() returning 20 only position 15 triggers and a
        // jump past 15 does not; a result of 4 or fewer gives a negative target that never
        // matches. loadingMore then blocks further requests until onDataUpdateReceived resets it.
        if(!loadingMore) {
            if (pos == mViewPager.getAdapter().c() - 5) {
                loadingMore = true;
                // The request type is the one the start method stored, or -1 when the extra is
                // missing.
                BusProvider.getBus().c(new UpdateFeedData(getIntent().getIntExtra("extra_req_type", -1)));
            }
        }
    }

    @com.e.a.l
    public void onDataUpdateReceived(ArrayList<Photo> photoList){
        // Reset even when the list is null or empty, so returning to the threshold page can send
        // the request again; only a non-empty list replaces the current photos.
        loadingMore = false;
        if(photoList!=null && photoList.size()>0){
            photos.clear();
            photos.addAll(photoList);
            adapter.a.notifyChanged();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Cancels an unfinished index task on stop, passing true so that a running task may be
        // interrupted.
        if (photoUpdateTask != null && photoUpdateTask.getStatus() != AsyncTask.Status.FINISHED) {
            photoUpdateTask.cancel(true);
        }
    }

    @com.e.a.l
    public void onPhotoUpdated(final Photo photo) {
        if (photoUpdateTask != null) {
            photoUpdateTask.cancel(true);
            photoUpdateTask = null;
        }
        photoUpdateTask = new PhotoIndexTask(this, photo);
        photoUpdateTask.execute();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Paired with a(this) in onResume; changing one call without the other leaves the two
        // unbalanced.
        BusProvider.getBus().b(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        BusProvider.getBus().a(this);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * get photo at specified pos.
     *
     * @param pos position of the photo
     * @return the photo
     */
    public final Photo getPhoto(final int pos) {
        // Throws IndexOutOfBoundsException for a position outside the current list, and the list
        // can change when onDataUpdateReceived replaces it.
        return photos.get(pos);
    }

    /**
     * replace photo at specified pos.
     *
     * @param pos   position of the photo
     * @param photo new instance of the photo
     */
    public final void setPhoto(final int pos, final Photo photo) {
        // Replaces the element in place without changing the size and without notifying the
        // adapter.
        photos.set(pos, photo);
    }

    /**
     * pos is stored under extra_current_pos, which onCreate itself does not read; the request type
     * and the animation pair are the same as in the other two start methods.
     */
    public static void startWithPhotoList(Activity mContext, ArrayList<Photo> photoList, int pos, int requestType) {
        mContext.startActivity(new Intent(mContext, PhotoDetailsActivity.class)
                .putExtra("extra_photo_list", photoList)
                .putExtra("extra_req_type", requestType)
                .putExtra("extra_current_pos", pos));
        mContext.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out_shadow);
    }

    public static void startWithPhoto(Activity mContext, Photo singlePhoto, int requestType) {
        mContext.startActivity(new Intent(mContext, PhotoDetailsActivity.class)
                .putExtra("extra_single_photo", singlePhoto)
                .putExtra("extra_req_type", requestType));
        mContext.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out_shadow);
    }

    public static void startWithPhotoId(Activity mContext, String photoId, int requestType) {
        mContext.startActivity(new Intent(mContext, PhotoDetailsActivity.class)
                .putExtra("extra_single_id", photoId)
                .putExtra("extra_req_type", requestType));
        mContext.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out_shadow);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in_shadow, R.anim.slide_out_right);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // An empty grantResults array counts as a denial and shows the snackbar; a grant
                // with no pending URL does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if(pendingDownloadUrl!=null){
                        DownloadImageService.startDownload(this, pendingDownloadUrl);
                        pendingDownloadUrl = null;
                    }
                } else {
                    Snackbar.a(mViewPager, R.string.externalstorage_permission_failed, -1).a();
                }
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
