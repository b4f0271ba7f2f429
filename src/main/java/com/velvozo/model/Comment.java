/*
 * Serializable comment record; the other getters return stored fields and the relative time is
 * derived from the numeric sdate. getCommentBody HTML-escapes the raw text first, so the user's
 * markup is neutralised but the anchors inserted afterwards are not. It then links hashtags and
 * then mentions, with each pass working on the output of the one before.
 */
package com.velvozo.model;

import android.content.res.Resources;
import android.text.TextUtils;

import com.velvozo.util.TimeAgoFormatter;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Comment implements Serializable {

    private String senderImgSrc;

    private String commentBody;

    private String senderUsername;

    private String senderName;

    private long sdate;

    private String commentSdate;

    private String commentdelLink;

    /**
     *
     * @return
     * The commentdelLink
     */
    public String getCommentdelLink(){
        return commentdelLink;
    }

    /**
     *
     * @return
     * The senderImgSrc
     */
    public String getSenderImgSrc() {
        return senderImgSrc;
    }

    /**
     *
     * @return
     * The senderUsername
     */
    public String getSenderUsername() {
        return senderUsername;
    }

    /**
     *
     * @return
     * The senderName
     */
    public String getSenderName() {
        return senderName;
    }

    /**
     *
     * @return
     * The commentBody
     */
    public String getCommentBody() {
        //Creating Hashtags and @s

        String body = commentBody == null ? "" : TextUtils.htmlEncode(commentBody);

        // A tag must follow whitespace or the start of the text, so an entity produced by
        // escaping, such as &#39;, is not taken for a tag; names may also use characters from the
        // Arabic Unicode block.
        String hashTagsRegex = "(?:\\s|\\A)[##]+([A-Za-z0-9-_\\u0600-\\u06ff]+)";
        Pattern patternHashtag = Pattern.compile(hashTagsRegex);
        Matcher matcherHashtag = patternHashtag.matcher(body);
        StringBuffer linked = new StringBuffer();

        while (matcherHashtag.find()) {
            final String hashTag = matcherHashtag.group().replace(" ","");
            String replacementHashTag = "<a href='velvozo://searchTag?q=" + hashTag.replace("#","") + "'>" + hashTag + "</a>";
            // Rewrites this occurrence only, keeping the whitespace before it.
            matcherHashtag.appendReplacement(linked, Matcher.quoteReplacement(matcherHashtag.group().replace(hashTag, replacementHashTag)));
        }
        // appendTail copies the text after the last match, so a body without tags comes back
        // escaped but otherwise unchanged.
        matcherHashtag.appendTail(linked);
        body = linked.toString();

        String usersRegex = "(?:\\s|\\A)[@]+([A-Za-z0-9-_]+)";
        Pattern patternUser = Pattern.compile(usersRegex);
        Matcher matcherUser = patternUser.matcher(body);
        linked = new StringBuffer();

        while (matcherUser.find()) {
            final String user = matcherUser.group().replace(" ","");
            String replacementUser = "<a href='velvozo://profile?q=" + user.replace("@","") + "'>" + user + "</a>";
            // quoteReplacement stops a $ or backslash in the comment text from being read as a
            // group reference by appendReplacement.
            matcherUser.appendReplacement(linked, Matcher.quoteReplacement(matcherUser.group().replace(user, replacementUser)));
        }
        matcherUser.appendTail(linked);
        body = linked.toString();

        return body;
    }

    /**
     *
     * @return
     * The sdate
     */
    public long getSdate() {
        return sdate;
    }

    /**
     *
     * @return
     * The commentSdate
     */
    public String getCommentSdate() {
        return commentSdate;
    }

    public CharSequence getRelativeTime(Resources resources) {
        return TimeAgoFormatter.formatTimeAgo(resources, sdate);
    }

    public void setSenderUserName(String userName) {
        this.senderUsername = userName;
    }

    public void setSenderName(String userName) {
        this.senderName = userName;
    }

    public void setCommentBody(String commentBody) {
        this.commentBody = commentBody;
    }

    public void setSenderImgSrc(String imgSrc) {
        this.senderImgSrc = imgSrc;
    }

}
