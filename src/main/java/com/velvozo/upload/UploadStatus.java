/*
 * Adding or moving a constant anywhere but the end shifts the ordinals that UploadManager stores
 * and UploadTask reads back.
 */
package com.velvozo.upload;

/**
 * The upload queue's status codes, in the order of PhotoInQueue's int codes, so that each
 * ordinal is the code stored in the queue's status column.
 */
public enum UploadStatus {
    QUEUED, FAILED, SUCCESS, FILE_NOT_FOUND, IN_PROGRESS, CANCELLED
}
