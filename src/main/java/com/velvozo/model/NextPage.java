/*
 * Holds the forward paging value for the next page of results.
 */
package com.velvozo.model;

public class NextPage {

    public String pagingForward;
}
