/*
 * Lets the user pick or shoot a photo, crop it, preview it through a chosen GPU filter and save
 * the filtered copy before sending its path on to PhotoSendActivity. Images shared from other apps
 * go straight to cropping; otherwise a chooser dialog offers the camera, when the device has one,
 * and the gallery. onActivityResult routes request code 1 (gallery) and 2 (camera) to cropping,
 * and code 3 reads the cropped file, shows it and starts saving under Pictures/Velvozo. Both
 * working files take their names from one timestamp, which is kept across recreation.
 */
package com.velvozo.app;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velvozo.R;
import com.velvozo.capture.FilterFactory;
import com.velvozo.capture.FilterType;
import com.velvozo.adapter.ChooserAdapter;
import com.velvozo.adapter.listener.FilterSelectListener;
import com.velvozo.cache.CacheStore;
import com.velvozo.crop.CropIntentLauncher;
import com.velvozo.model.User;
import com.velvozo.util.ViewUtils;
import com.velvozo.widget.ImageFilterContainer;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class PhotoCaptureActivity extends ToolbarActivity implements ViewTreeObserver.OnGlobalLayoutListener, FilterSelectListener,
        jp.co.cyberagent.android.gpuimage.f {

    GPUImageView imageView;
    /**
     * applyFilter replaces this only when the class changes, so picking the same filter again
     * keeps the current instance.
     */
    private GPUImageFilter currentFilter;

    /**
     * Camera output target; croppedFile is the crop destination that code 3 decodes.
     */
    private File tempFile;
    private File croppedFile;
    private long timeInMsec;

    private Bitmap photoBitmap;
    /**
     * Shown when saving starts in onActivityResult and dismissed in a(Uri).
     */
    ProgressDialog progressDialog;

    private ImageFilterContainer filterContainer;

    /**
     * Holds IMG_ plus the current time in milliseconds plus .jpg; it stays null until a save
     * starts.
     */
    String photoFileName;

    /**
     * Sets the filter when none is set, or when the new one is of a different class. Choosing the
     * same position twice keeps the first instance, and a null filter is ignored once one is set.
     */
    private void applyFilter(GPUImageFilter newFilter) {
        if (currentFilter == null
                || (newFilter != null && !currentFilter.getClass().equals(newFilter.getClass()))) {
            currentFilter = newFilter;
            imageView.setFilter(currentFilter);
        }
    }

    /**
     * croppedFile is the crop destination, which the code 3 result later decodes.
     */
    private void cropPhoto(Uri uri) {

        CropIntentLauncher cropper = new CropIntentLauncher(this, 0, null);
        cropper.startCrop(uri, croppedFile, true);

    }

    /**
     * Returns the path of a file uri, else the DATA column of the first row the query yields for
     * the uri.
     */
    private String getFilePath(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String[] projection = {MediaStore.Images.Media.DATA};
        // managedQuery ties the cursor to the activity's lifecycle; only its first row is read.
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String ret = cursor.getString(column_index);
        return ret;
    }

    /**
     * EXTRA_OUTPUT makes the camera write into tempFile, which the code 2 result crops. Any
     * failure to start is swallowed and the user stays on this screen.
     */
    final void openCamera() {

        try {
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            i.putExtra("return-data", true);
            startActivityForResult(i, 2);
        } catch (Exception ex) {
        }

    }

    final void openGallery() {

        Intent i = new Intent(Intent.ACTION_PICK);
        i.setType("image/*");
        // The picked image's uri comes back under code 1 and is cropped.
        startActivityForResult(i, 1);

    }

    /**
     * Receives a uri and, when tempFile is set, dismisses the progress dialog and passes that
     * uri's file path to PhotoSendActivity.
     */
    @Override
    public void a(Uri uri) {

        if (tempFile != null) {
            progressDialog.dismiss();
            Intent i = new Intent(this, PhotoSendActivity.class);
            i.putExtra("velvozo.intent.EXTRA_IMAGE_CAPTURE_URI", getFilePath(uri));
            startActivity(i);
        } else {
            Toast.makeText(this, R.string.no_photo_selected, Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onFilterChosen(int position) {
        // Position 0 is served by p rather than FilterFactory. Later positions are offset by one,
        // so position 3 uses FilterType.values()[2].
        if (position == 0) {
            jp.co.cyberagent.android.gpuimage.p filter = new jp.co.cyberagent.android.gpuimage.p(0.0f);
            applyFilter(filter);
            // requestRender redraws the preview so the new filter shows at once.
            imageView.requestRender();
        } else {
            applyFilter(FilterFactory.createFilter(this, FilterType.values()[position - 1]));
            imageView.requestRender();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {

        // Any non-OK result, such as a cancelled camera, gallery or crop, finishes the activity.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 1:
                    cropPhoto(data.getData());
                    break;
                case 2:
                    cropPhoto(Uri.fromFile(tempFile));
                    break;
                case 3:
                    // The cropped image becomes the preview and the source for the saved copy.
                    photoBitmap = BitmapFactory.decodeFile(croppedFile.getPath());
                    // The dialog cannot be cancelled; the save callback dismisses it.
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage(getString(R.string.preparing_photo));
                    progressDialog.show();
                    imageView.setImage(photoBitmap);
                    imageView.setVisibility(View.VISIBLE);
                    photoFileName = "IMG_" + System.currentTimeMillis() + ".jpg";
                    // The folder and file name must match the path onBackPressed deletes under
                    // Pictures/Velvozo.
                    imageView.a("Velvozo", photoFileName, new ImageSaveCallback(this));

                    // Set the screen to full brightness.
                    WindowManager.LayoutParams attributes = getWindow().getAttributes();
                    attributes.screenBrightness = 1.0f;
                    getWindow().setAttributes(attributes);
                    break;
            }

            // Reached only for OK results; a non-OK result finishes the activity without calling
            // it.
            super.onActivityResult(requestCode, resultCode, data);

        } else {
            finish();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the timestamp lets onCreate rebuild the same temp and crop file names, so a
        // result that arrives after recreation still finds its file.
        outState.putLong("timeInMsec", timeInMsec);
    }

    /**
     * Deletes the saved photo, then has the media scanner rescan the path so the media index
     * matches the deletion; errors are ignored and back still proceeds.
     */
    @Override
    public void onBackPressed() {
        // Delete photo from storage.
        try {
            File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File file = new File(sdCard, "Velvozo/" + photoFileName);
            if (file.exists()) {
                file.delete();
            }
            MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null, new MediaScanListener(this));
        } catch (Exception ignored) {
        }
        super.onBackPressed();
    }

    @Override
    @TargetApi(11)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photo_capture);

        imageView = (GPUImageView) this.findViewById(R.id.iv_photo);
        // onGlobalLayout runs on every layout pass to size and place the preview.
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        findViewById(R.id.btnNext).setOnClickListener(new NextButtonListener(this));

        ViewUtils.applyStyle(getWindow().getDecorView(), new int[0]);
        ViewUtils.applyIconStyle(new View[]{findViewById(R.id.settings_ico)});

        filterContainer = (ImageFilterContainer) findViewById(R.id.imageFilterView);
        filterContainer.setImageFilterListener(this);

        // A fresh start takes the current time; a recreated screen reuses the saved one.
        timeInMsec = savedInstanceState != null ? savedInstanceState.getLong("timeInMsec") : System.currentTimeMillis();
        // Both files share one timestamp, kept when the screen is recreated.
        tempFile = new File(CacheStore.getImageDir(), "temp_photo_" + timeInMsec + ".jpg");
        croppedFile = new File(CacheStore.getImageDir(), "cropped_photo_" + timeInMsec + ".jpg");

        // On recreation the preview is restored from tempFile and no chooser is shown.
        if (savedInstanceState != null) {
            photoBitmap = BitmapFactory.decodeFile(tempFile.getPath());
            imageView.setImage(photoBitmap);
            imageView.setVisibility(View.VISIBLE);
        } else {
            Intent i = getIntent();

            if (Intent.ACTION_SEND.equals(i.getAction()) &&
                    i.getType().indexOf("image/") != -1) {

                // A shared image needs a signed-in user; otherwise re-login starts and nothing is
                // cropped.
                if (User.getCurrentUser() == null) {
                    User.reLogin(this); // Let user re-login.
                } else {
                    cropPhoto((Uri) i.getExtras().get(Intent.EXTRA_STREAM)); // handle sent image from other app
                }

            } else {

                String[] labels;

                // ChooserItemListener gets the same label array, with the camera first when
                // present, so the labels and their order must match.
                if (getPackageManager().hasSystemFeature(
                        PackageManager.FEATURE_CAMERA)) {
                    labels = new String[]{getString(R.string.select_image_camera),
                            getString(R.string.select_image_gallery)};
                } else {
                    labels = new String[]{getString(R.string.select_image_gallery)};
                }

                final Dialog dialog = new Dialog(this);

                View v = LayoutInflater.from(this).inflate(R.layout.dialog_chooser, null);
                ((TextView) v.findViewById(R.id.title)).setText(R.string.image_select);

                ListView listView = (ListView) v.findViewById(android.R.id.list);

                listView.setSelector(R.drawable.lenzortheme_list_selector_holo_light);
                listView.setAdapter(new ChooserAdapter(this, labels));
                listView.setOnItemClickListener(new ChooserItemListener(this, labels, dialog));

                ViewUtils.applyStyle(v, new int[0]);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(v);
                dialog.setCancelable(true);
                // Dismissing the chooser without a pick finishes the activity.
                dialog.setOnCancelListener(new FinishOnCancelListener(this));
                dialog.show();

            }

        }

    }

    @Override
    public void onGlobalLayout() {

        // Keep the preview square and center it between the action bar and the filter strip.
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) imageView.getLayoutParams());

        // Example: width 1080, an action bar offset of 112 and a filter strip top of 1500 give
        // availableOffset 1500 - 112 - 1080 = 308, so the top margin is 112 + 154 = 266.
        layoutParams.height = getResources().getDisplayMetrics().widthPixels;
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;

        int actionBarHeight = (int) getResources().getDimension(R.dimen.action_bar_offset);
        int availableOffset = filterContainer.getTop() - actionBarHeight - layoutParams.height;
        layoutParams.setMargins(0, actionBarHeight + (availableOffset / 2), 0, 0);
    }


}
