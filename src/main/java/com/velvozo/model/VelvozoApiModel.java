package com.velvozo.model;

/**
 * Base class of API responses. It reports a login error from the login block and the forward
 * paging value from the ui block, giving false or null when that block is absent.
 */
public class VelvozoApiModel<T> {

    private VelvozoPagination ui;

    protected LoginInfo login;

    public boolean hasLoginError() {
        return login != null ? login.getType().equalsIgnoreCase("error") : false;
    }

    /**
     *
     * @return
     * The next page
     */
    public String getNextPage(){
        return ui == null ? null : ui.getPagingForward();
    }

}
