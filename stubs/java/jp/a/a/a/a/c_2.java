package jp.a.a.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

import java.util.Arrays;

/**
 * Stands in for picasso-transformations' VignetteFilterTransformation, run on the CPU: the
 * picture fades into the colour from start to end (fractions of its size) away from the centre.
 */
public class c_2 implements Transformation {
    private final PointF center;
    private final float[] color;
    private final float start;
    /**
     * The fade's end is fixed at 0.75 here and no constructor sets it, whereas the library's
     * fuller constructor takes the end as a fifth argument after the start.
     */
    private final float end = 0.75f;

    public c_2(Context context) {
        this(context, new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0f);
    }

    public c_2(Context context, PointF center, float[] color, float start) {
        this.center = center;
        this.color = color;
        this.start = start;
    }

    @Override public Bitmap transform(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(source, 0, 0, null);
        int opaque = Color.rgb(Math.round(color[0] * 255), Math.round(color[1] * 255), Math.round(color[2] * 255));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new RadialGradient(center.x, center.y, end,
                new int[]{opaque & 0x00FFFFFF, opaque & 0x00FFFFFF, opaque},
                new float[]{0f, start / end, 1f}, Shader.TileMode.CLAMP));
        canvas.scale(w, h);
        canvas.drawRect(0, 0, 1, 1, paint);
        source.recycle();
        return out;
    }

    @Override public String key() {
        return "VignetteFilterTransformation(center=" + center + ",color=" + Arrays.toString(color)
                + ",start=" + start + ",end=" + end + ")";
    }
}
