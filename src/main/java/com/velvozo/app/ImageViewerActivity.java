/*
 * Shows one image full screen, loaded by Picasso from the string passed as image_id, and attaches
 * PhotoViewAttacher once loading succeeds. The toolbar and two gradient scrims act as controls:
 * toggleControls either shows them and schedules a fade-out, or fades them at once and hides the
 * system bars. onStart restarts that cycle, onStop cancels the pending fade and timer, and
 * onDestroy releases the attacher and pending Picasso work.
 */
package com.velvozo.app;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.velvozo.R;
import com.velvozo.util.GradientUtil;
import com.velvozo.util.UiUtils;

import java.util.Timer;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageViewerActivity extends android.support.v7.a.ae implements Callback {
    public static Intent createIntent(Context context, String deeplink) {
        Intent i = new Intent(context, ImageViewerActivity.class);
        i.putExtra("image_id", deeplink);
        return i;
    }

    /**
     * Static entry point for helper classes; it always takes the show-then-fade branch of
     * toggleControls.
     */
    static void showControls(ImageViewerActivity activity) {
        activity.toggleControls(false);
    }

    public Toolbar toolbar;
    ImageView imageView;
    PhotoViewAttacher photoAttacher;

    private int statusBarHeight;
    private AnimatorSet controlsAnimator;
    ProgressBar progressBar;
    private Timer hideTimer;
    private View topScrim;
    private View bottomScrim;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_download);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        statusBarHeight = UiUtils.getStatusBarHeight(getResources());
        // The top margin equals the status bar height, so the toolbar sits below the status bar
        // even though the layout flags below let content draw under it.
        params.setMargins(0, statusBarHeight, 0, 0);
        toolbar.setLayoutParams(params);
        d().a().a(true);
        topScrim = findViewById(R.id.top_scrim);
        // setBackground exists only from API 16; older versions use setBackgroundDrawable with the
        // same gradient.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            topScrim.setBackground(GradientUtil.createGradientDrawable(Color.argb(200, 0, 0, 0), Gravity.TOP));
        } else {
            topScrim.setBackgroundDrawable(GradientUtil.createGradientDrawable(Color.argb(200, 0, 0, 0), Gravity.TOP));
        }
        bottomScrim = findViewById(R.id.bottom_scrim);
        // The bottom scrim is drawn only from API 21. Below that it is GONE, though toggleControls
        // still animates its alpha.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bottomScrim.setBackground(GradientUtil.createGradientDrawable(Color.argb(200, 0, 0, 0), Gravity.BOTTOM));
        } else {
            bottomScrim.setVisibility(View.GONE);
        }
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new ImageViewerVisibilityListener(this));

        progressBar = (ProgressBar) findViewById(R.id.circularProgressBtn);
        imageView = (ImageView) findViewById(R.id.imageview);
        // The activity is both the Picasso tag, which onDestroy cancels by, and the Callback that
        // receives onSuccess or onError.
        Picasso.with(ImageViewerActivity.this).load(getIntent().getStringExtra("image_id")).tag(ImageViewerActivity.this).into(imageView, ImageViewerActivity.this);

    }

    /**
     * photoAttacher is created only here, so it stays null until this runs. That is why onDestroy
     * checks it.
     */
    @Override
    public final void onSuccess() {
        progressBar.setProgress(100);
        progressBar.setVisibility(View.GONE);
        photoAttacher = new PhotoViewAttacher(imageView);
        photoAttacher.setOnPhotoTapListener(new ImageViewerCallback(this));
    }

    @Override
    public final void onError() {
        Toast.makeText(ImageViewerActivity.this, "Loading failed", Toast.LENGTH_LONG).show();
    }

    public final void toggleControls(boolean toggleFully) {
        // Cancelling the previous set first keeps an earlier delayed fade from overlapping the new
        // one.
        if (controlsAnimator != null) {
            controlsAnimator.cancel();
        }

        ObjectAnimator toolbarAnimator = ObjectAnimator.ofFloat(toolbar, View.ALPHA, 0f);
        ObjectAnimator topScrimAnimator = ObjectAnimator.ofFloat(topScrim, View.ALPHA, 0f);
        ObjectAnimator bottomScrimAnimator = ObjectAnimator.ofFloat(bottomScrim, View.ALPHA, 0f);
        controlsAnimator = new AnimatorSet()
                .setDuration(400);

        // Fades at once only when asked to toggle fully and the toolbar is still visible. With
        // alpha already 0, toggleFully=true falls through to showing the controls.
        if (toggleFully && toolbar.getAlpha() > 0f) {
            controlsAnimator.addListener(new ImageViewerAnimatorListener(this));
            hideSystemUi();
        } else {
            toolbar.setAlpha(1f);
            topScrim.setAlpha(1f);
            bottomScrim.setAlpha(1f);
            showSystemUi();

            // A cancelled Timer cannot schedule again, so any old one is cancelled and purged and
            // a new Timer is created each time.
            if (hideTimer != null) {
                hideTimer.cancel();
                hideTimer.purge();
            }

            hideTimer = new Timer();
            // The timer task and the fade start delay both use 2750 ms (1750 + 1000). The 400 ms
            // fade then ends at about 3150 ms.
            hideTimer.schedule(new ImageViewerTimerTask(this), 1750 + 1000);
            controlsAnimator.setStartDelay(1750 + 1000);
        }

        controlsAnimator.play(toolbarAnimator).with(topScrimAnimator).with(bottomScrimAnimator);
        controlsAnimator.start();
    }

    final void hideSystemUi() {
        // IMMERSIVE with HIDE_NAVIGATION keeps the bars hidden until the user swipes from an edge.
        // The LAYOUT flags keep content laid out as if the bars were present.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
        );
    }

    private void showSystemUi() {
        // Keeps the same LAYOUT flags as hideSystemUi, so showing the bars does not resize or move
        // the content.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        );
    }

    @Override
    protected void onStart() {
        super.onStart();
        // toggleControls(false) already calls showSystemUi, so the next call sets the same flags
        // again.
        toggleControls(false);
        showSystemUi();

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (controlsAnimator != null) {
            controlsAnimator.cancel();
        }
        // onStart schedules the countdown again.
        if (hideTimer != null) hideTimer.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // photoAttacher is null if the image never loaded.
        if (photoAttacher != null) photoAttacher.cleanup();
        // The first cancel uses the tag set in onCreate; the second clears any request still aimed
        // at imageView.
        Picasso.with(this).cancelTag(this);
        Picasso.with(this).cancelRequest(imageView);
    }
}
