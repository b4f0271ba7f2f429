package com.velvozo.controller;

import com.velvozo.model.Comment;

/**
 * Callbacks from the photo details rows: remove or reply on a comment, and the photo's download.
 */
public interface CommentActionListener {
    void onRemoveCommentClicked(Comment comment, int adapterPosition, int itemIndex);
    void onDownloadClicked(String imageUrl);
    void onReplyClicked(String username);
}
