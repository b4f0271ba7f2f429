package com.velvozo.app;

/**
 * Calls toggleControls with true each time this callback fires.
 */
final class ImageViewerCallback implements c.a.b.a.j {
    final ImageViewerActivity activity;

    ImageViewerCallback(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.toggleControls(true);
    }
}
;
