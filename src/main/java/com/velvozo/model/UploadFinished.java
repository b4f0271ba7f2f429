/*
 * Reports a finished upload by local path and uploaded photo id, optionally with the Photo itself.
 */
package com.velvozo.model;

public class UploadFinished {
    public final String uploadedPhotoId;
    public final String photoPath;
    public final Photo mPhoto;

    /**
     * mPhoto is always null when this constructor is used.
     */
    public UploadFinished(String photoPath, String uploadedPhotoId) {
        this.photoPath = photoPath;
        this.uploadedPhotoId = uploadedPhotoId;
        this.mPhoto = null;
    }

    /**
     * photo must be non-null; its path and uid are copied into the plain fields.
     */
    public UploadFinished(Photo photo) {
        this.photoPath = photo.photoPath;
        this.uploadedPhotoId = photo.getUid();
        this.mPhoto = photo;
    }
}
