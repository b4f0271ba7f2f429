package jp.a.a.a.a;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/** Shared part of the colour-matrix filters below (stand-ins for picasso-transformations' gpu filters), run on the CPU. */
abstract class ColorMatrixTransformation implements Transformation {
    abstract ColorMatrix matrix();

    @Override public Bitmap transform(Bitmap source) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix()));
        new Canvas(out).drawBitmap(source, 0, 0, paint);
        source.recycle();
        return out;
    }
}
