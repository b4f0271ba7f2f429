/*
 * Immutable pair of an error message and the path of the image whose upload failed.
 */
package com.velvozo.model;

public class PhotoUploadFailed {

    public final String msg;
    public final String imgPath;

    public PhotoUploadFailed(String msg, String imgPath) {
        this.msg = msg;
        this.imgPath = imgPath;
    }
}
