package jp.co.cyberagent.android.gpuimage;

/** Plain stand-in for GPUImage's Exposure filter (shortened name); the renderer is not rebuilt. */
public class l extends m {
    public l(float exposure) {
    }
}
