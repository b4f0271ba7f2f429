package jp.co.cyberagent.android.gpuimage;

/** Plain stand-in for GPUImage's Gamma filter (shortened name); the renderer is not rebuilt. */
public class s extends m {
    public s(float gamma) {
    }
}
