/*
 * Enumerates six notification kinds; their order fixes each constant's ordinal value.
 */
package com.velvozo.model;

public enum  NotificationType {
    USER_FOLLOW, PHOTO_LIKE, USER_MOBILE_REL, USER_MOBILE_REL_ONE, USER_COMMENT, USER_DASHBOARD
}
