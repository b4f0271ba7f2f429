/*
 * Carries no data; the event's type alone is the signal.
 */
package com.velvozo.model;

public class UpdateProfileEvent {

    public UpdateProfileEvent() {
    }
}
