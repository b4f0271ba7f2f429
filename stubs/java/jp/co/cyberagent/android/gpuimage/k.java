package jp.co.cyberagent.android.gpuimage;

/** Plain stand-in for GPUImage's Emboss filter (shortened name); the renderer is not rebuilt. */
public class k extends m {
    public k() {
    }
}
