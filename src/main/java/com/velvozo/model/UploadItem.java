/*
 * Pairs a display title with a tag string; both fields are mutable.
 */
package com.velvozo.model;

public class UploadItem {
    public String tag;
    public String title;

    public UploadItem(String title,String tag){
        this.title = title;
        this.tag = tag;
    }
}
