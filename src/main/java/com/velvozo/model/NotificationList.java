/*
 * Notification list response; both list methods ignore the request type and read the notify field.
 */
package com.velvozo.model;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A Notification list instance of {@link NewVelvozoAPIModel}.
 */
public class NotificationList extends NewVelvozoAPIModel<NotificationItem> {

    private ArrayList<NotificationItem> notify;

    public ArrayList<NotificationItem> getNotifications() {
        return notify;
    }

    @Override
    public Iterator<NotificationItem> getListIterator(RequestType type) {
        // Throws NullPointerException when notify is null; getListDataSize returns 0 in that case,
        // so check the size first.
        return notify.iterator();
    }

    @Override
    public int getListDataSize(RequestType type) {
        return notify != null ? notify.size() : 0;
    }
}
