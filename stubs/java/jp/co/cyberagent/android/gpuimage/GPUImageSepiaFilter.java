package jp.co.cyberagent.android.gpuimage;

/** Plain stand-in for GPUImage's GPUImageSepiaFilter (real name); the renderer is not rebuilt. */
public class GPUImageSepiaFilter extends m {
    public GPUImageSepiaFilter() {
    }
}
