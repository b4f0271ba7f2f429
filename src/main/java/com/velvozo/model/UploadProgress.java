/*
 * Reports an int progress value for the upload identified by an int photo id.
 */
package com.velvozo.model;

public class UploadProgress {
    public final int photoId;
    public final int progress;
    public UploadProgress(int photoId,int progress){
        this.photoId = photoId;
        this.progress = progress;
    }

    /**
     * Produces, for example, "photoId:5 progress:40" for id 5 at progress 40.
     */
    @Override
    public String toString() {
        return "photoId:"+photoId+" progress:"+progress;
    }
}
