package com.a.a.b.c;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/** Stands in for Universal Image Loader's RoundedBitmapDisplayer: corners rounded by the given radius (px). */
public class d {
    private final int cornerRadius;

    public d(int cornerRadiusPixels) {
        cornerRadius = cornerRadiusPixels;
    }

    /**
     * The library sets a rounded drawable on the view; this returns a rounded copy instead.
     */
    public Bitmap display(Bitmap source) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), cornerRadius, cornerRadius, paint);
        return out;
    }
}
