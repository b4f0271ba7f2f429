package com.velvozo.widget;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import c.a.b.a.d;
import c.a.b.a.i;

public class MultiTouchImageView extends ImageView {

    private final d attacher;

    /**
     * Delegates to the two-argument constructor, so attacher is created in one place.
     */
    public MultiTouchImageView(Context context) {
        this(context, null);
    }

    public MultiTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new d(this);
    }

    public RectF getDisplayRect() {
        return attacher.b();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // The superclass is updated first, then the attacher is called once the constructor has made it.
        super.setImageDrawable(drawable);
        if (attacher != null) attacher.e();
    }

    public void setOnMatrixChangeListener(i listener) {
        // Stored directly on the attacher; passing null replaces any earlier listener.
        attacher.f_3 = listener;
    }

    public void setZoomable(boolean zoomable) {
        attacher.a(zoomable);
    }
}
