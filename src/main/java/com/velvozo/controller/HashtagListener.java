package com.velvozo.controller;

/**
 * Receives the tapped hashtag text.
 */
public interface HashtagListener {
	void onHashtagClicked(String hashtag);
}
