package com.velvozo.model;

public class VelvozoPagination {

    /**
     * Forward paging value, returned by VelvozoApiModel.getNextPage.
     */
    private String pagingForward;

    /**
     *
     * @return
     * The pagingForward
     */
    public String getPagingForward () {
        return pagingForward;
    }
}
