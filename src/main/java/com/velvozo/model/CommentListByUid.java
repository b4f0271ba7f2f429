/*
 * API response model holding a list of comments, returned as is by getCommentListByUid.
 */
package com.velvozo.model;

import java.util.ArrayList;

public class CommentListByUid extends VelvozoApiModel {

    private ArrayList<Comment> commentlistbyuid;

    /**
     *
     * @return
     * The comment list
     */
    public ArrayList<Comment> getCommentListByUid() {
        return commentlistbyuid;
    }

}
