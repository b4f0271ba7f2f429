/*
 * Carries the mobile-verification status string from a response, exposed read-only.
 */
package com.velvozo.model;

public class ProfileMobileStatus extends VelvozoApiModel {

    private String profilemobile_status;

    public String getProfileMobile_status() {
        return profilemobile_status;
    }
}
