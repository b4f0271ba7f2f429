package com.velvozo.model;

/**
 * Enumerates the screen kinds a fragment can represent.
 */
public enum FragmentType {
    PHOTO_LIST, SEARCH, PROFILE, FOLLOW_LIST, NOTIFICATIONS, POPULAR, PHOTO_IN_QUEUE_LIST, CONTACTS_LIST, SETTINGS;
}
