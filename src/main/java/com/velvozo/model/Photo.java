package com.velvozo.model;

import android.content.res.Resources;

import com.velvozo.util.TimeAgoFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("unused")
public class Photo implements Serializable {

    // indicating whether photo is pending or not.
    public boolean isPending = false;
    // used for pending photos.
    public String photoPath = null;
    /**
     * size holds the dimensions as width X height, for example "800X600", which getWidth and
     * getHeight split apart.
     */
    private String title, imgSrcM, imgSrcL, imgSrcS, imgSrcBar, senderImgSrc,
            senderName, senderUsername, uid, album_title,
            size, likeStatus, userType, likeLink, photodelLink, photocoverLink, reportLink;
    private long sdate;
    private int comment_cnt, like_cnt;
    private ArrayList<Like> lastLike;
    private ArrayList<Comment> lastComment;

    public Photo() {

    }

    public Photo(String uid) {
        this.uid = uid;
    }

    public int getComment_cnt() {
        return comment_cnt;
    }

    public boolean getLikeStatus() {
        // Case-insensitive, so "YES" gives true; null or any other value gives false.
        return likeStatus != null && likeStatus.equalsIgnoreCase("yes");
    }

    public void setLikeStatus(boolean likeStatus) {
        this.likeStatus = likeStatus ? "yes" : "no";
    }

    /**
     * A negative value lowers the count: 10 with -1 gives 9.
     */
    public void increaseLikeCount(int value) {
        like_cnt += value;
    }

    public void updateLikeCount(int like_cnt) {
        this.like_cnt = like_cnt;
    }

    public String getAlbum_title() {
        // Wraps the album title in bold tags; a null title gives "<b>null</b>".
        return "<b>" + album_title + "</b>";
    }

    public String getLikeLink() {
        return likeLink;
    }

    public void setLikeLink(String likeLink) {
        this.likeLink = likeLink;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Returns the same value as getComment_cnt.
     */
    public int getCommnet_cnt() {
        return comment_cnt;
    }

    public void setNewCommmentCnt(int commentCnt) {
        this.comment_cnt = commentCnt;
    }

    /**
     * Has no lower bound, so the count can go below zero.
     */
    public void decreaseCommmentCnt(int amount) {
        comment_cnt -= amount;
    }

    public void increaseCommentCount() {
        comment_cnt++;
    }

    public int getWidth() {
        // Splits on an uppercase X, so "800X600" gives 800; a null size throws
        // NullPointerException.
        return Integer.valueOf(size.split("X")[0]);
    }

    public int getHeight() {
        // "800X600" gives 600; a size with no X throws ArrayIndexOutOfBoundsException.
        return Integer.valueOf(size.split("X")[1]);
    }

    public int getLike_cnt() {
        return like_cnt;
    }

    public Long getSdate() {
        return sdate;
    }

    public void updateSelf(Photo updatedValue) {
        updateLikeCount(updatedValue.getLike_cnt());
        setLikeLink(updatedValue.getLikeLink());
        setLikeStatus(updatedValue.getLikeStatus());
        setNewCommmentCnt(updatedValue.getCommnet_cnt());
        // Takes the result of getTitle, so the stored title becomes the linked HTML form rather
        // than the raw text.
        title = updatedValue.getTitle();
    }

    public String getTitle() {
        String updatedTitle;
        // A null title gives an empty string and skips all link parsing.
        if (title == null) {
            updatedTitle = "";
        } else {
            updatedTitle = title;
            // Sometimes, the api returns a tag surrounded by spaces.
            String tagPattern = "(?:\\s|\\A)[##]+([A-Za-z0-9-_\u0600-\u06ff]+)";

            // now parse tags in title.
            Pattern tagSearchPattern = Pattern.compile(tagPattern);
            // A tag is a run of marker characters from the [##] class, after whitespace or the
            // start of the text, followed by letters, digits, hyphen, underscore or characters in
            // the U+0600 to U+06FF block.
            Matcher tagSearchMatcher = tagSearchPattern.matcher(updatedTitle);
            StringBuffer linked = new StringBuffer();

            // <<<Tags >>>
            // while there is a find.
            while (tagSearchMatcher.find()) {
                // Removes the space that (?:\s|\A) may capture, so " #sun" gives "#sun"; the
                // link's q parameter then drops every # and becomes q=sun.
                String match = tagSearchMatcher.group().replace(" ", "");
                // Only this occurrence is linked, keeping the whitespace before it.
                tagSearchMatcher.appendReplacement(linked, Matcher.quoteReplacement(tagSearchMatcher.group().replace(match,
                        "<a href='velvozo://searchTag?q=" + match.replace("#", "") + "'>" + match + "</a>")));
            }
            // Copies the text after the last match; without this step the title would be cut off
            // after its last tag.
            tagSearchMatcher.appendTail(linked);
            updatedTitle = linked.toString();


            // Sometimes, the api returns a mention surrounded by spaces.
            String mentionPattern = "(?:\\s|\\A)[@]+([A-Za-z0-9-_]+)";

            // now parse mentions in title.
            Pattern mentionSearchPattern = Pattern.compile(mentionPattern);
            // Runs on the text that already has tag links. Mentions allow only ASCII letters,
            // digits, hyphen and underscore, so "@user_1" becomes a profile link with q=user_1.
            Matcher mentionSearchMatcher = mentionSearchPattern.matcher(updatedTitle);
            linked = new StringBuffer();

            // <<< Mentions >>>
            // while there is a find.
            while (mentionSearchMatcher.find()) {
                String match = mentionSearchMatcher.group().replace(" ", "");
                // quoteReplacement stops $ and \ in the link from being read as group references
                // by appendReplacement.
                mentionSearchMatcher.appendReplacement(linked, Matcher.quoteReplacement(mentionSearchMatcher.group().replace(match,
                        "<a href=\"velvozo://profile?q=" + match.replace("@", "") + "\">" + match + "</a>")));
            }
            // Appends the text after the last mention.
            mentionSearchMatcher.appendTail(linked);
            updatedTitle = linked.toString();
        }
        return updatedTitle;
    }

    public String getImgSrcBar() {
        return imgSrcBar;
    }

    public String getImgSrcS() {
        return imgSrcS;
    }

    public String getImgSrcL() {
        return imgSrcL;
    }

    public String getImgSrcM() {
        return imgSrcM;
    }

    public String getSenderImgSrc() {
        return senderImgSrc;
    }

    public String getSenderUsername() {
        return senderUsername;
    }

    public String getSenderName() {
        return senderName;
    }

    public CharSequence getRelativeTime(Resources resources) {
        return TimeAgoFormatter.formatTimeAgo(resources, sdate);
    }

    public String getPhotodelLink() {
        return photodelLink;
    }

    public String getPhotocoverLink() {
        return photocoverLink;
    }

    public String getReportLink() {
        return reportLink;
    }

    public ArrayList<Comment> getLastComments() {
        return lastComment;
    }

    public ArrayList<Like> getLastLikes() {
        return lastLike;
    }

    /**
     * Creates the list on first use and raises comment_cnt by one, so a photo with 3 comments
     * reports 4 afterwards.
     */
    public void addComment(Comment comment) {
        if (lastComment == null) {
            lastComment = new ArrayList<>();
        }
        increaseCommentCount();
        lastComment.add(comment);
    }

    /**
     * The count and status are replaced rather than adjusted, and the event's request URI becomes
     * likeLink.
     */
    public void updateLikeInfo(LikeChangedEvent likeInfo) {
        like_cnt = likeInfo.likeCount;
        likeLink = likeInfo.mRequestUri;
        setLikeStatus(likeInfo.likeStatus);
    }

    @Override
    public boolean equals(Object object) {
        // Compares uid only. A null uid on this photo gives false, while a null uid on the other
        // photo throws NullPointerException.
        return object != null && object instanceof Photo
                && ((Photo) object).getUid().equals(uid);
    }

    public int getUserType() {
        // Profile.getUserType converts the userType string into its int value.
        return Profile.getUserType(userType);
    }
}
