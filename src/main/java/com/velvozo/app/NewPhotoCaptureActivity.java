/*
 * Lets the user pick or capture one image, optionally crop it, and then hand it to
 * PhotoCaptureFragment for filter previews. onCreate picks the source: a shared image from an
 * ACTION_SEND intent, a CAPTURE_TYPE extra, or a chooser dialog between gallery and camera. Camera
 * and gallery results come back through onActivityResult, which stores the image in imageUri and
 * asks whether to crop it. A crop result (request code 3) becomes a file Uri for croppedFile and
 * is passed to setupFilters. imageUri, tempFile and croppedFile carry state between these steps
 * and are saved and restored when the activity is recreated.
 */
package com.velvozo.app;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velvozo.R;
import com.velvozo.app.fragments.PhotoCaptureFragment;
import com.velvozo.app.fragments.PhotoCaptureFragment$FiltersAdapter;
import com.velvozo.app.fragments.UriBitmapCallback;
import com.velvozo.app.fragments.ThumbScrollListener;
import com.velvozo.cache.CacheStore;
import com.velvozo.model.User;

import java.io.File;
import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class NewPhotoCaptureActivity  extends android.support.v7.a.ae {

    public com.afollestad.materialdialogs.h progressDialog;
    /**
     * Image currently being worked on. It is set by the share intent, the camera launch or the
     * gallery result, and it is read when the crop mode dialog is shown again.
     */
    Uri imageUri;
    /**
     * Target for the cropped image. It shares its timestamp suffix with tempFile and is read for
     * request code 3.
     */
    File croppedFile;
    /**
     * File the camera app is told to write to. It must keep the same path from launch to result,
     * which is why it is saved in onSaveInstanceState.
     */
    private File tempFile;
    int pendingState;
    public Bitmap bitmap;

    @Override
    protected void attachBaseContext(Context newBase) {
        //setup font
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    @TargetApi(11)
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so that the window lays out behind the system bars, with
        // stable insets, from the first layout pass.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_capture_layout);

        final ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        boolean supportsEs2;
        final ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        // reqGlEsVersion packs the major version into the upper 16 bits, so 0x20000 is OpenGL ES
        // 2.0. A device reporting 0x30000 passes; one reporting 0x10001 gets the error dialog and
        // nothing else is set up.
        supportsEs2 = configurationInfo.reqGlEsVersion >= 0x20000;

        if (!supportsEs2) {
            new com.afollestad.materialdialogs.m(this)
                    .a(R.string.Error)
                    .b(R.string.requirements)
                    .c(R.string.ok)
                    .a(false)
                    .a(new PhotoCaptureDialogCallback(this))
                    .h();
        } else {
            // A new PhotoCaptureFragment is put into content_frame only on a fresh start. After
            // recreation the existing fragment is kept rather than a second one being added.
            if (savedInstanceState == null) {
                b_()
                        .a()
                        .b(R.id.content_frame, PhotoCaptureFragment.newInstance())
                        .a()
                        .b();
            }

            // create activity progress view
            progressDialog = new com.afollestad.materialdialogs.m(this)
                    .b(R.string.please_wait_)
                    .d()
                    .g();

            // One timestamp names both files, so uid 12345 gives temp_photo_12345.jpg and
            // cropped_photo_12345.jpg in the image cache directory, and the pair stays matched.
            long uid = System.currentTimeMillis();
            tempFile = new File(CacheStore.getImageDir(), "temp_photo_" + uid
                    + ".jpg");
            croppedFile = new File(CacheStore.getImageDir(), "cropped_photo_" + uid
                    + ".jpg");

            Intent intent = getIntent();
            String action = intent.getAction();
            String type = intent.getType();

            // A share whose MIME type contains "image/", such as image/jpeg, skips source
            // selection. If there is no current user, the account is logged out instead of the
            // image being used.
            if (Intent.ACTION_SEND.equals(action) && type.indexOf("image/") != -1) {
                User mUser = User.getCurrentUser();
                if (mUser == null) {
                    User.logoutUser(this, false);
                } else {
                    imageUri = (Uri) intent
                            .getExtras().get(
                                    Intent.EXTRA_STREAM);
                    askToCrop();
                }
            } else if (getIntent().hasExtra("CAPTURE_TYPE")) {
                // 0 opens the camera and 1 opens the gallery; any other value starts nothing. The
                // default of 1 only applies when the extra is absent, and hasExtra has already
                // ruled that out.
                switch (getIntent().getIntExtra("CAPTURE_TYPE", 1)) {
                    case 0:
                        captureFromCamera();
                        break;
                    case 1:
                        pickFromGallery();
                        break;
                }
            } else {
                String[] dialogItems;
                // Gallery is always item 0, and camera, when the device has one, is item 1. The
                // choice listener can therefore rely on index 0 meaning gallery.
                if (getPackageManager().hasSystemFeature(
                        PackageManager.FEATURE_CAMERA)) {
                    dialogItems = new String[]{
                            getString(R.string.select_image_gallery),
                            getString(R.string.select_image_camera)};
                } else {
                    dialogItems = new String[]{getString(R.string.select_image_gallery)};
                }

                new com.afollestad.materialdialogs.m(this)
                        .a(R.string.image_select)
                        .a(dialogItems)
                        .a(new PhotoCaptureCancelListener(this))
                        .b(com.afollestad.materialdialogs.f.END)
                        .a(new PhotoSourceChoiceListener(this))
                        .h();
            }
        }
    }

    final void captureFromCamera() {
        try {
            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);

            // imageUri is set before launch so that onSaveInstanceState keeps it if the activity
            // is destroyed while the camera is open.
            imageUri = Uri
                    .fromFile(tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.putExtra("return-data", true);

            // Request code 2 marks a camera result, for which onActivityResult rebuilds the Uri
            // from tempFile instead of reading the returned intent. Any exception from building or
            // starting the intent is caught and nothing further happens.
            startActivityForResult(intent, 2);
        } catch (Exception e) {
        }
    }

    final void pickFromGallery() {
        final Intent intent = new Intent(
                Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 1 marks a gallery result, whose data Uri becomes imageUri.
        startActivityForResult(intent, 1);
    }

    /**
     * Shows the crop mode choice for the given Uri. Cancelling finishes the activity through
     * FinishOnCancelListener, and a choice goes to PhotoSourceChoiceListener2 along with the same
     * Uri.
     */
    final void cropImage(Uri imageUri) {
        new com.afollestad.materialdialogs.m(this).a(R.string.crop_image_mode)
                .b()
                .b(com.afollestad.materialdialogs.f.END)
                .a(new FinishOnCancelListener(this))
                .a(new PhotoSourceChoiceListener2(this, imageUri))
                .h();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imageUri != null)
            outState.putString("IMAGE_URI", imageUri.toString());
        // tempFile and croppedFile are assigned together in onCreate, so checking one is enough to
        // save both paths.
        if (tempFile != null) {
            outState.putString("FILE_PATH", tempFile.getAbsolutePath());
            outState.putString("FILE_PATH_CROPED", croppedFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        try {
            // A missing key yields null, and Uri.parse(null) throws. The exception is caught here,
            // which leaves imageUri unchanged.
            imageUri = Uri.parse(savedInstanceState.getString("IMAGE_URI"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Replaces the freshly timestamped files from onCreate with the saved ones, so a
            // camera result after recreation is read from the path the camera was actually given.
            // A missing path makes new File(null) throw, and that is caught.
            tempFile = new File(savedInstanceState.getString("FILE_PATH"));
            croppedFile = new File(savedInstanceState.getString("FILE_PATH_CROPED"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The yes or no answer about cropping the current imageUri is handled by
     * PhotoCaptureDialogCallback2.
     */
    private void askToCrop() {
        new com.afollestad.materialdialogs.m(this)
                .a(R.string.send_picture)
                .b(R.string.do_u_wish_to_crop)
                .c(R.string.yes)
                .d(R.string.no)
                .a(false)
                .a(new PhotoCaptureDialogCallback2(this))
                .h();
    }

    /**
     * Does nothing unless content_frame holds a PhotoCaptureFragment. Otherwise it records img on
     * the fragment and gives its RecyclerView a layout manager plus a FiltersAdapter that reports
     * through UriBitmapCallback. It then appends a ThumbScrollListener to the list in the view's t
     * field, creating that list if it is null, and finally loads the photo.
     */
    public final void setupFilters(Uri img) {
        Fragment f = b_().a(R.id.content_frame);
        if (f instanceof PhotoCaptureFragment) {
            PhotoCaptureFragment pf = (PhotoCaptureFragment) f;
            pf.photoUri = img;
            RecyclerView mRecyclerView = pf.mRecyclerView;
            mRecyclerView.setLayoutManager(new android.support.v7.widget.cj((byte) 0));
            UriBitmapCallback callback = new UriBitmapCallback(pf, img);
            final PhotoCaptureFragment$FiltersAdapter adapter = new PhotoCaptureFragment$FiltersAdapter(img, pf.activity, callback);
            mRecyclerView.setAdapter(adapter);
            RecyclerView mRecyclerView3 = pf.mRecyclerView;
            ThumbScrollListener listener = new ThumbScrollListener(pf);
            if (mRecyclerView3.t == null) {
                mRecyclerView3.t = new ArrayList<>();
            }
            mRecyclerView3.t.add(listener);
            pf.loadPhoto(img, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent imageReturnedIntent) {
        // A cancelled crop (request code 3) returns to the crop mode dialog instead of closing, as
        // long as an image is known.
        if (requestCode == 3 && resultCode == Activity.RESULT_CANCELED && imageUri != null) {
            cropImage(imageUri);
        } else if (resultCode != Activity.RESULT_OK) {
            finish();
        } else {
            switch (requestCode) {
                case 1:
                    imageUri = imageReturnedIntent.getData();
                    askToCrop();
                    break;
                case 2:
                    imageUri = Uri
                            .fromFile(tempFile);
                    askToCrop();
                    break;
                case 3:
                    Uri img = Uri.fromFile(croppedFile);
                    setupFilters(img);
                default:
                    break;
            }
            // super is reached only for RESULT_OK, after the matching case has run.
            super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        }
    }

}
