/*
 * Carries a single request-type code to whoever receives this update signal.
 */
package com.velvozo.model;

public class UpdateFeedData {
    public final int reqType;

    public UpdateFeedData(int reqType) {
        this.reqType = reqType;
    }
}
