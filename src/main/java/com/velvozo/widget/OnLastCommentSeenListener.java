/*
 * Declares no methods; ParallaxScrollView accepts an instance through its setter.
 */
package com.velvozo.widget;

public interface OnLastCommentSeenListener {
}
