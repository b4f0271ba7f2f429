package com.velvozo.model;

import java.util.Iterator;

/**
 * A base API model accepting {@link com.velvozo.model.RequestType}.
 *
 * @param <T> The list data type
 */
public abstract class NewVelvozoAPIModel<T> {

    // api login info
    public LoginInfo login;

    // For pagination
    private VelvozoPagination ui;

    /**
     * Provides whether login info reports an error.
     *
     * @return true if login type is "error"
     */
    public boolean hasLoginError() {
        // A missing login means no error. A login with a null type throws here.
        return login != null ? login.getType().equalsIgnoreCase("error") : false;
    }

    public String getNextPage() {
        // Null when there is no pagination block, meaning there is no further page.
        return ui == null ? null : ui.getPagingForward();
    }

    public abstract Iterator<T> getListIterator(RequestType type);

    public abstract int getListDataSize(RequestType type);
}
