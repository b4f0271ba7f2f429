package jp.co.cyberagent.android.gpuimage;

/** Plain stand-in for GPUImage's GPUImageVignetteFilter (real name); the renderer is not rebuilt. */
public class GPUImageVignetteFilter extends m {
    public GPUImageVignetteFilter() {
    }
}
