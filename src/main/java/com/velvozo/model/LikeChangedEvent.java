/*
 * Immutable value holding the outcome of a like toggle for one photo: the adapter row, the photo
 * id, a request URI, the new like status and the new count. Photo.updateLikeInfo copies the count
 * and status from it and stores the request URI as the photo's like link.
 */
package com.velvozo.model;

public class LikeChangedEvent {

    /**
     * The constructor is private, so this factory is the only way to build an instance.
     */
    public static LikeChangedEvent create(int adapterPosition, String photoId, String requestUri,
                                          boolean likeStatus, int likeCount) {
        return new LikeChangedEvent(adapterPosition, photoId, requestUri, likeStatus, likeCount);
    }

    public final int likeCount;
    public final boolean likeStatus;
    public final String mRequestUri;
    public final String mPhotoId;
    public final int mAdapterPosition;

    private LikeChangedEvent(int adapterPosition, String photoId, String requestUri,
                             boolean likeStatus, int likeCount) {
        mPhotoId = photoId;
        mRequestUri = requestUri;
        this.likeStatus = likeStatus;
        this.likeCount = likeCount;
        mAdapterPosition = adapterPosition;
    }

    @Override
    public String toString() {
        // Lists all five fields in the form name = [value].
        return "mAdapterPosition = [" + mAdapterPosition + "], mPhotoId = [" + mPhotoId + "], " +
                "mRequestUri = [" + mRequestUri + "], likeStatus = [" + likeStatus + "], " +
                "likeCount = [" + likeCount + "]";
    }
}
