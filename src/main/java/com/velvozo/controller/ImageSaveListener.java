/*
 * Single-method interface, so an implementer can be a lambda or a small listener class.
 */
package com.velvozo.controller;

/**
 * Receives the address of an image to save to the gallery.
 */
public interface ImageSaveListener {
	void onSaveImage(String imageUrl);
}
