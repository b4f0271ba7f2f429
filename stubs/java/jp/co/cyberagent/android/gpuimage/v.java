package jp.co.cyberagent.android.gpuimage;

/** Plain stand-in for GPUImage's Posterize filter (shortened name); the renderer is not rebuilt. */
public class v extends m {
    public v() {
    }
}
