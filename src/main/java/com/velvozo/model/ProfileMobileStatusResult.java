/*
 * Response wrapper that reports whether its nested status string equals "confirm".
 */
package com.velvozo.model;

public class ProfileMobileStatusResult extends VelvozoApiModel {

    private ProfileMobileStatus profilemobilestatus;
    public static final String STATUS_CONFIRMED = "confirm";

    public String getStatus() {
        return profilemobilestatus.getProfileMobile_status();
    }

    public boolean isStatusConfirmed() {
        // Putting the constant first gives false for a null status, but a missing nested object
        // throws in getStatus.
        return STATUS_CONFIRMED.equals(getStatus());
    }
}
