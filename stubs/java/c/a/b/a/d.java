package c.a.b.a;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for PhotoView's PhotoViewAttacher (shortened name): fits the picture into the
 * ImageView, zooms it by pinch or double tap (1x..3x), pans it when zoomed, and reports taps and
 * matrix changes.
 */
public class d implements View.OnTouchListener, View.OnLayoutChangeListener {
    private static final float MAX_SCALE = 3f;
    private ImageView view;
    /** matrix change listener */
    public i f_3;
    /** photo tap listener */
    public j g;
    private boolean zoomable = true;
    private final Matrix base = new Matrix(), supp = new Matrix(), draw = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public d(ImageView imageView) {
        view = imageView;
        view.setOnTouchListener(this);
        view.addOnLayoutChangeListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                supp.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (g != null)
                    g.a();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!zoomable)
                    return false;
                float scale = scale();
                zoom(scale < 2f ? 2f / scale : 1f / scale, e.getX(), e.getY());
                return true;
            }
        });
        e();
    }

    private float scale() {
        float[] values = new float[9];
        supp.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoom(float factor, float x, float y) {
        float scale = scale();
        factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, factor));
        supp.postScale(factor, factor, x, y);
        apply();
    }

    /** keeps the picture on screen (centred where smaller than the view) and shows the matrix */
    private void apply() {
        draw.set(base);
        draw.postConcat(supp);
        RectF rect = rect(draw);
        if (rect != null && view.getWidth() > 0) {
            float w = view.getWidth(), h = view.getHeight(), dx, dy;
            dx = rect.width() <= w ? (w - rect.width()) / 2 - rect.left : rect.left > 0 ? -rect.left : rect.right < w ? w - rect.right : 0;
            dy = rect.height() <= h ? (h - rect.height()) / 2 - rect.top : rect.top > 0 ? -rect.top : rect.bottom < h ? h - rect.bottom : 0;
            supp.postTranslate(dx, dy);
            draw.set(base);
            draw.postConcat(supp);
        }
        view.setImageMatrix(draw);
        if (f_3 != null && rect != null)
            f_3.a(b());
    }

    private RectF rect(Matrix matrix) {
        Drawable drawable = view.getDrawable();
        if (drawable == null)
            return null;
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /** getDisplayRect */
    public final RectF b() {
        return rect(draw);
    }

    /** update: fits the current drawable into the view again */
    public final void e() {
        view.setScaleType(ImageView.ScaleType.MATRIX);
        base.reset();
        supp.reset();
        Drawable drawable = view.getDrawable();
        float w = view.getWidth(), h = view.getHeight();
        if (drawable != null && w > 0 && h > 0 && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0)
            base.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        apply();
    }

    /** setZoomable */
    public final void a(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            supp.reset();
            apply();
        }
    }

    /** cleanup */
    public final void a() {
        view.setOnTouchListener(null);
        view.removeOnLayoutChangeListener(this);
        view = null;
        f_3 = null;
        g = null;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop)
            e();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (zoomable)
            scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
