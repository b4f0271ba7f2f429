package jp.co.cyberagent.android.gpuimage;

/**
 * Plain stand-in for GPUImage's GPUImageFilter (real name). The GPU filter renderer is not rebuilt:
 * every filter leaves the picture as it is.
 */
public class GPUImageFilter {
}
