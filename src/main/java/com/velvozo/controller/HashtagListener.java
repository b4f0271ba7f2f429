package com.velvozo.controller;

/**
 * Receives the large image address of a photo the user asked to save.
 */
public interface HashtagListener {
	void onSaveImageClicked(String imageUrl);
}
