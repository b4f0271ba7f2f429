/*
 * Base activity for a paged introduction. A subclass supplies slides by calling addFragment from
 * its addFragments method, and onCreate then builds the pager, a row of dots when there is more
 * than one slide, and the skip and done buttons. Each slide is a fragment in fragments paired with
 * a background colour at the same index in slideColors. Page changes and button clicks go to
 * listener objects that each receive this activity, and subclasses also implement onSkipIntro and
 * onIntroDone.
 */
package com.velvozo.app;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvozo.R;
import com.velvozo.widget.NonSwipeableViewPager;

import java.util.List;
import java.util.Vector;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class AppTourActivity extends android.support.v7.a.ae {

    FragmentListPagerAdapter adapter;
    int slideCount;
    int currentSlide;
    int dotColor;
    int selectedDotColor;

    final ArgbEvaluator colorEvaluator = new ArgbEvaluator();
    /**
     * Grows in step with fragments through addFragment, so the colour at index i belongs to slide
     * i.
     */
    final java.util.ArrayList<Integer> slideColors = new java.util.ArrayList<Integer>();
    private final List<Fragment> fragments = new Vector<>();

    protected NonSwipeableViewPager viewPager;
    protected RelativeLayout rootLayout;
    protected ImageButton nextButton;
    Button doneButton;
    Button skipButton;

    RelativeLayout controlsLayout;
    private LinearLayout dotsContainer;
    /**
     * Created only when there are at least two slides, and null otherwise.
     */
    TextView[] dots;
    boolean showSkipButton, showDoneButton;
    private View separatorView;
    boolean skipEnabled;

    /**
     * Loads the platform fade-out animation and passes the activity and view to
     * HideViewOnAnimationEndListener before starting the animation on the view.
     */
    static void fadeOut(AppTourActivity activity, View view) {
        Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), android.R.anim.fade_out);
        animation.setAnimationListener(new HideViewOnAnimationEndListener(activity, view));
        view.startAnimation(animation);
    }

    /**
     * Same steps as fadeOut, using the platform fade-in animation and
     * ShowViewOnAnimationStartListener.
     */
    static void fadeIn(AppTourActivity activity, View view) {
        Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), android.R.anim.fade_in);
        animation.setAnimationListener(new ShowViewOnAnimationStartListener(activity, view));
        view.startAnimation(animation);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call and the
        // translucent status flag come ahead of super.onCreate and setContentView; the flag is
        // applied only on API 19 and above.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apptour);
        viewPager = (NonSwipeableViewPager) findViewById(R.id.introViewPager);
        controlsLayout = (RelativeLayout) findViewById(R.id.controlsRelativeLayout);
        rootLayout = (RelativeLayout) findViewById(R.id.backgroundRelativeLayout);
        skipButton = (Button) findViewById(R.id.skipIntroButton);
        nextButton = (ImageButton) findViewById(R.id.nextSlideImageButton);
        doneButton = (Button) findViewById(R.id.doneSlideButton);
        separatorView = findViewById(R.id.separatorView);
        dotsContainer = (LinearLayout) findViewById(R.id.viewPagerCountDots);
        selectedDotColor = Color.RED;
        dotColor = Color.WHITE;

        // The adapter must exist before addFragments runs, because every addFragment call notifies
        // it.
        adapter = new FragmentListPagerAdapter(b_(), fragments);
        viewPager.setAdapter(adapter);
        addFragments();

        // Read after addFragments so it counts every slide the subclass added; a subclass that
        // adds none gets 0 and takes the single-slide branch.
        slideCount = fragments.size();

        if (slideCount > 1) {
            dots = new TextView[slideCount];
            for (int i = 0; i < slideCount; i++) {
                dots[i] = new TextView(AppTourActivity.this);
                // Each dot is one character rendered from an HTML entity at text size 30 in
                // dotColor; the first dot is then recoloured so that slide 0 is marked as current.
                dots[i].setText(Html.fromHtml("&#8226;"));
                dots[i].setTextSize(30);
                dots[i].setTextColor(dotColor);
                dotsContainer.addView(dots[i]);
            }
            dots[0].setTextColor(selectedDotColor);
            if (!showSkipButton)
                skipButton.setVisibility(View.VISIBLE);
        } else {
            // With zero or one slide there is nothing to page through, so skip and next are hidden
            // and no dots are built.
            skipButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
            if (!showDoneButton)
                doneButton.setVisibility(View.VISIBLE);
        }
        viewPager.a(new TabPageChangeListener(this));

        skipButton.setOnClickListener(new FragmentActionClickListener(this));

        doneButton.setOnClickListener(new SecondFragmentActionClickListener(this));
    }

    public abstract void onSkipIntro();

    public abstract void onIntroDone();

    /**
     * This method is there for user to add fragments to the viewpager
     */
    public abstract void addFragments();

    /**
     * This method is there for user to add fragments to the viewpager
     */
    public final void addFragment(Fragment fragment, int backgroundColor) {
        fragments.add(fragment);
        slideColors.add(backgroundColor);
        // Notifies the adapter through its a field after each addition, so addFragment only works
        // once onCreate has created the adapter.
        adapter.a.notifyChanged();
    }

    public final void showNextButtonIcon() {
        nextButton.setImageResource(R.drawable.ic_next_white_24dp);
    }
}
