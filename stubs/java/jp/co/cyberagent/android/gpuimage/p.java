package jp.co.cyberagent.android.gpuimage;

/** Plain stand-in for GPUImage's float-valued filter the app uses as "no filter" at 0 (shortened name); the renderer is not rebuilt. */
public class p extends m {
    public p(float value) {
    }
}
