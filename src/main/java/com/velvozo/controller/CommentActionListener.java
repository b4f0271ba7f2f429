package com.velvozo.controller;

import com.velvozo.model.Comment;

/**
 * Callbacks from comment rows: an action with its label and position, plus reply and save-image taps.
 */
public interface CommentActionListener {
    void onCommentAction(Comment comment, int label, int position);
    void onSaveImageClicked(String imageUrl);
    void onReplyClicked(String username);
}
