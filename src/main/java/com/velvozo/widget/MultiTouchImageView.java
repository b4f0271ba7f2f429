/*
 * An ImageView that hands pinch zoom and panning to a PhotoViewAttacher built in the constructor;
 * the other methods forward to that attacher, and each drawable change refreshes it.
 */
package com.velvozo.widget;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

public class MultiTouchImageView extends ImageView {

    private final PhotoViewAttacher attacher;

    public MultiTouchImageView(Context context) {
        this(context, null);
    }

    public MultiTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoViewAttacher(this);
    }

    /**
     * Returns the attacher's bounds of the displayed image, which change as it zooms and pans.
     */
    public RectF getDisplayRect() {
        return attacher.getDisplayRect();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // The superclass is updated first, then the attacher is called once the constructor has made it.
        super.setImageDrawable(drawable);
        if (attacher != null) attacher.update();
    }

    public void setOnMatrixChangeListener(PhotoViewAttacher.OnMatrixChangedListener listener) {
        attacher.setOnMatrixChangeListener(listener);
    }

    public void setZoomable(boolean zoomable) {
        attacher.setZoomable(zoomable);
    }
}
