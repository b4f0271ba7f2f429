package jp.co.cyberagent.android.gpuimage;

/** Plain stand-in for GPUImage's Hue filter (no-argument constructor, marked by a byte) (shortened name); the renderer is not rebuilt. */
public class t extends m {
    public t(byte unused) {
    }
}
