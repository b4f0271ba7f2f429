package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

import java.io.IOException;
import java.io.InputStream;

/** Plain stand-in for GPUImage's tone curve filter (shortened name); the renderer is not rebuilt. */
public class ac extends m {
    /** rgb, red, green and blue control points, written by the app */
    public PointF[] h, i, j, k;

    /** readShort: a big-endian 16-bit value of a curve file */
    public static short a(InputStream input) throws IOException {
        return (short) (input.read() << 8 | input.read());
    }
}
