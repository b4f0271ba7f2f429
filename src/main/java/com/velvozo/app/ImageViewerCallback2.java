/*
 * Marker interface with no methods; ImageViewerAnimatorListener declares a field of this type.
 */
package com.velvozo.app;

public interface ImageViewerCallback2 {
}
