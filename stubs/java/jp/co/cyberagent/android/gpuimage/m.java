package jp.co.cyberagent.android.gpuimage;

/** Plain stand-in for GPUImage's base filter (shortened name); the renderer is not rebuilt, so it leaves the picture as it is. */
public class m extends GPUImageFilter {
}
