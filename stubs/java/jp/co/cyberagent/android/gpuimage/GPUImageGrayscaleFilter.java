package jp.co.cyberagent.android.gpuimage;

/** Plain stand-in for GPUImage's GPUImageGrayscaleFilter (real name); the renderer is not rebuilt. */
public class GPUImageGrayscaleFilter extends m {
    public GPUImageGrayscaleFilter() {
    }
}
