/*
 * List response of users stored under photolikelist, plus its ui paging field.
 */
package com.velvozo.model;

import java.util.ArrayList;

public class VelvozoUsersList
{
	public NextPage ui;
	public ArrayList<VelvozoUser> photolikelist;
}
