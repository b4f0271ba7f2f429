/*
 * Lays out liker views in one horizontal row from a LikesAdapter. Views are added until the screen
 * width minus both margins would be exceeded, and the row then ends with a "more" view. That view
 * is wired to the listener from setOnMoreLikesClickListener, which must be set before setAdapter.
 */
package com.velvozo.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvozo.R;
import com.velvozo.adapter.LikesAdapter;
import com.velvozo.util.ViewUtils;

public class LikesView extends LinearLayout {

    private OnClickListener moreLikesClickListener;

    public LikesView(Context context) {
        super(context);
        init();
    }

    public LikesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public LikesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
    }

    /**
     * Clears the row, then measures each view unconstrained to get its natural width and adds that
     * width to a running total.
     */
    public void setAdapter(LikesAdapter likesAdapter) {
        removeAllViews();

        float w = getResources().getDimension(R.dimen.likesViewMargin);
        int count = likesAdapter.getCount();
        int totalWidth = (int) (getContext().getResources().getDisplayMetrics().widthPixels - (w * 2));
        int childWidth = 0;
        for (int i = 0; i < count; i++) {
            View view = likesAdapter.getView(i, null, null);
            view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            childWidth += view.getMeasuredWidth();
            // The running total already includes this view, so adding its width again keeps the
            // view only if room for one more of that width remains. Example: totalWidth 1000 and
            // views 200 wide: the first three pass (400, 600, 800 < 1000), the fourth gives 800 +
            // 200 = 1000, fails, and the more view takes its place and ends the loop.
            if (childWidth + view.getMeasuredWidth() < totalWidth) {
                addView(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            } else {
                View moreView = LayoutInflater.from(getContext()).inflate(R.layout.view_morelikes, null);
                TextView moreLikes = (TextView) moreView.findViewById(R.id.more);
                moreLikes.setText(R.string.more_horizantal_ico);
                ViewUtils.applyTypefaces(new View[]{moreLikes});
                moreLikes.setOnClickListener(moreLikesClickListener);
                addView(moreView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                break;
            }
        }
    }

    public void setOnMoreLikesClickListener(OnClickListener onMoreLikesClickListener) {
        moreLikesClickListener = onMoreLikesClickListener;
    }
}
