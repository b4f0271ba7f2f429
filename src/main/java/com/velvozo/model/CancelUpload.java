package com.velvozo.model;

/**
 * Class that wrap a canceled photo upload
 */
public class CancelUpload {
    /**
     * The canceled upload is identified by its sdate value.
     */
    public final String cancelId;

    public CancelUpload(String sdate) {

        this.cancelId = sdate;
    }
}
