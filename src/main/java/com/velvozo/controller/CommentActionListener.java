package com.velvozo.controller;

import com.velvozo.model.Comment;

/**
 * Callbacks from comment rows: an action with its label and position, plus user and hashtag taps.
 */
public interface CommentActionListener {
    void onCommentAction(Comment comment, int label, int position);
    void onUserClicked(String username);
    void onHashtagClicked(String hashtag);
}
