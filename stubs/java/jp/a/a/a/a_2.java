package jp.a.a.a;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/** Stands in for picasso-transformations' GrayscaleTransformation. */
public class a_2 implements Transformation {
    @Override public Bitmap transform(Bitmap source) {
        // The output is always ARGB_8888 here, whereas the library's transformation creates it in
        // the source's own config.
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(source, 0, 0, paint);
        source.recycle();
        return out;
    }

    @Override public String key() {
        return "GrayscaleTransformation()";
    }
}
