/*
 * Builds a horizontally scrolling strip of filter icons, one ImageView per entry in filterIcons,
 * with the first marked selected. Each icon is loaded through the loader from com.a.a.b.g.a() with
 * one set of display options built up front. Each icon also gets a FilterClickListener holding
 * this container, the strip and the icon's index, so an icon's position in filterIcons is the
 * index its listener receives. The listener for selections is kept in filterListener, set through
 * setImageFilterListener.
 */
package com.velvozo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.a.a.b.d_2;
import com.velvozo.R;
import com.velvozo.adapter.listener.FilterSelectListener;

public class ImageFilterContainer extends HorizontalScrollView {

    /**
     * Thirteen icon resources; position 0 is the one shown selected at start.
     */
    private final int[] filterIcons = {
            R.drawable.ic_filter_none,
            R.drawable.ic_filter_contrast,
            R.drawable.ic_filter_grayscale,
            R.drawable.ic_filter_sepia,
            R.drawable.ic_filter_emboss,
            R.drawable.ic_filter_posterize,
            R.drawable.ic_filter_gama,
            R.drawable.ic_filter_hue,
            R.drawable.ic_filter_exposure,
            R.drawable.ic_filter_monochrome,
            R.drawable.ic_filter_vigenette,
            R.drawable.ic_filter_tune_curve,
            R.drawable.ic_filter_lookup_amatorka
    };

    private d_2 displayOptions;

    FilterSelectListener filterListener;

    public ImageFilterContainer(Context context) {
        super(context);
        initFilters();
    }

    public ImageFilterContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFilters();
    }

    /**
     * Only this constructor skips building the strip in the layout editor preview; the other two
     * always build it.
     */
    public ImageFilterContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            initFilters();
        }
    }

    private void initFilters() {
        displayOptions = new com.a.a.b.f()
                .a(true)
                .b(true)
                .c(true)
                .a(com.a.a.b.a.e.EXACTLY)
                .a(Bitmap.Config.ARGB_8888)
                .a(new com.a.a.b.c.d(175))
                .a(new Handler()).a();
        com.a.a.b.g loader = com.a.a.b.g.a();
        setHorizontalFadingEdgeEnabled(true);
        setHorizontalScrollBarEnabled(false);
        setBackgroundColor(0xFF2C2B2B);

        LinearLayout horizontalContainer = new LinearLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        horizontalContainer.setOrientation(LinearLayout.HORIZONTAL);
        horizontalContainer.setLayoutParams(params);
        // Padding is in raw pixels, not scaled by screen density.
        horizontalContainer.setPadding(7, 7, 7, 7);

        // Decodes the first icon only to read its width, which becomes both the width and height
        // of every icon view, so all icons are square at that pixel size.
        int size = BitmapFactory.decodeResource(getResources(), R.drawable.ic_filter_none).getWidth();

        for (int i = 0; i < filterIcons.length; i++) {
            ImageView imageButton = new ImageView(getContext());
            imageButton.setOnClickListener(new FilterClickListener(this, horizontalContainer, i));
            loader.a("drawable://" + filterIcons[i], imageButton, displayOptions);
            imageButton.setBackgroundResource(R.drawable.filter_button_unselected_bg);
            imageButton.setPadding(7, 7, 7, 7);
            // Every icon first gets the unselected background, and then index 0 alone is switched
            // to the selected one.
            if (i == 0) {
                imageButton.setBackgroundResource(R.drawable.filter_button_selected_bg);
            }
            horizontalContainer.addView(imageButton, size, size);
        }
        addView(horizontalContainer);
    }

    public void setImageFilterListener(FilterSelectListener listener) {
        filterListener = listener;
    }
}
