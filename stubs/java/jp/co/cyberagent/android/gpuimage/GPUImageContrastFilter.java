package jp.co.cyberagent.android.gpuimage;

/** Plain stand-in for GPUImage's GPUImageContrastFilter (real name); the renderer is not rebuilt. */
public class GPUImageContrastFilter extends m {
    /**
     * The contrast is dropped here; the library keeps it for rendering.
     */
    public GPUImageContrastFilter(float contrast) {
    }
}
