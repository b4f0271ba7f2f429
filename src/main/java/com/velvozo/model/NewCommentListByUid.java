/*
 * Comment list response with one list field; the request type passed to either list method has no
 * effect.
 */
package com.velvozo.model;

import java.util.ArrayList;
import java.util.Iterator;

public class NewCommentListByUid extends NewVelvozoAPIModel<Comment> {

    private ArrayList<Comment> commentlistbyuid;

    public ArrayList<Comment> getCommentListByUid() {
        return commentlistbyuid;
    }

    @Override
    public int getListDataSize(RequestType type) {
        return commentlistbyuid == null ? 0 : commentlistbyuid.size();
    }

    @Override
    public Iterator<Comment> getListIterator(RequestType type) {
        // A null list makes this throw, while getListDataSize returns 0, so check the size first.
        return commentlistbyuid.iterator();
    }
}
