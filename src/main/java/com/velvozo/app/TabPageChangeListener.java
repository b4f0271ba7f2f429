/*
 * Page listener for the AppTourActivity pager. a(position, positionOffset) blends the background
 * of the pager and the controls layout between neighbouring slide colors. b(position) records the
 * current slide, fades the skip, next and done buttons for the last slide versus the others, and
 * highlights the matching dot. Both read the activity's fields directly, so slideColors, dots,
 * slideCount and the button flags must be set before either is called.
 */
package com.velvozo.app;

import android.support.v4.view.dd;
import android.view.View;

final class TabPageChangeListener implements dd {
    final AppTourActivity activity;

    TabPageChangeListener(AppTourActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int position, float positionOffset) {
        // Blends slideColors[position] into slideColors[position + 1] by positionOffset; offset
        // 0.5 gives the halfway color. Both bounds keep position + 1 inside the adapter and the
        // color list.
        if (position < (activity.adapter.c() - 1)
                && position < (activity.slideColors.size() - 1)) {

            // The evaluator's result is cast to Integer and unboxed. The same color goes to both
            // views so they read as one background.
            int colorUpdate = (Integer) activity.colorEvaluator.evaluate(positionOffset, activity.slideColors.get(position), activity.slideColors.get(position + 1));
            activity.viewPager.setBackgroundColor(colorUpdate);
            activity.controlsLayout.setBackgroundColor(colorUpdate);

        } else {
            // the last page color
            Integer color = activity.slideColors.get(activity.slideColors.size() - 1);
            activity.viewPager.setBackgroundColor(color);
            activity.controlsLayout.setBackgroundColor(color);

        }
    }

    @Override
    public final void b(int position) {
        activity.currentSlide = position;

        // Show or hide the skip button
        if (position == activity.slideCount - 1) {
            if (!activity.showSkipButton) {
                AppTourActivity.fadeOut(activity, activity.skipButton);
            }
        } else if (activity.skipButton.getVisibility() == View.INVISIBLE
                && !activity.showSkipButton) {
            AppTourActivity.fadeIn(activity, activity.skipButton);
        }

        // Show or hide the next and finish buttons
        if (position == activity.slideCount - 1) {
            if (!activity.skipEnabled) {
                AppTourActivity.fadeOut(activity, activity.nextButton);
            }
            if (!activity.showDoneButton) {
                AppTourActivity.fadeIn(activity, activity.doneButton);
            }
        } else {
            if (activity.nextButton.getVisibility() == View.INVISIBLE
                    && !activity.skipEnabled) {
                AppTourActivity.fadeIn(activity, activity.nextButton);
            }
            if (activity.doneButton.getVisibility() == View.VISIBLE
                    && !activity.showDoneButton) {
                AppTourActivity.fadeOut(activity, activity.doneButton);
            }
        }

        // Change the current dot
        if (activity.slideCount > 1) {
            for (int i = 0; i < activity.slideCount; i++) {
                activity.dots[i].setTextColor(activity.dotColor);
            }
            activity.dots[position].setTextColor(activity.selectedDotColor);
        }
    }

    @Override
    public final void a(int position) {
    }
}
