package c.a.b.a;

import android.graphics.RectF;

/** Stand-in for PhotoView's OnMatrixChangedListener (shortened name): called with the new display rect. */
public interface i {
    void a(RectF displayRect);
}
