/*
 * Serializable album record that exposes its ids, title, count and cover and recent photo sources,
 * and allows only the title and category id to be set afterwards. Its relative-time text is
 * computed from sdate through TimeAgoFormatter, not read from the stored last_update string.
 */
package com.velvozo.model;

import android.content.res.Resources;

import com.velvozo.util.TimeAgoFormatter;

import java.io.Serializable;

public class Album implements Serializable {

    private String categoryid;

    private String title;

    private String albumdelLink;

    private String uid;

    private Integer sdate;

    /**
     * The photo count is kept as a string, so callers must parse it themselves.
     */
    private String photorel_cnt;

    private String last_update;

    private String coverSrc;

    private String lastPhotoSrc1;

    private String lastPhotoSrc2;

    private String lastPhotoSrc3;

    private String lastPhotoSrc4;

    private String albumid;

    public String getCategoryId(){
        return categoryid;
    }

    public String getAlbumdelLink(){
        return albumdelLink;
    }

    public String getUid() {
        return uid;
    }

    public Integer getSdate() {
        return sdate;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Uses the numeric sdate rather than last_update, so the text is recomputed against the given
     * resources on every call.
     */
    public CharSequence getLast_update(Resources resources) {
        return TimeAgoFormatter.formatTimeAgo(resources, sdate);
    }

    public String getAlbumId() {return albumid;}

    /**
     *
     * @return
     * The photo count
     */
    public String getPhotorel_cnt() {
        return photorel_cnt;
    }

    public String getCoverSrc() {
        return coverSrc;
    }

    public String getLastPhotoSrc1() {
        return lastPhotoSrc1;
    }

    public String getLastPhotoSrc2() {
        return lastPhotoSrc2;
    }

    public String getLastPhotoSrc3() {
        return lastPhotoSrc3;
    }

    public String getLastPhotoSrc4() {
        return lastPhotoSrc4;
    }

    public void setTitle(String title) {this.title = title;}

    public void setCategoryId(String id) {this.categoryid = id;}

}
