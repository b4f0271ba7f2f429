package jp.co.cyberagent.android.gpuimage;

/** Plain stand-in for GPUImage's GPUImageMonochromeFilter (real name); the renderer is not rebuilt. */
public class GPUImageMonochromeFilter extends m {
    public GPUImageMonochromeFilter() {
    }
}
