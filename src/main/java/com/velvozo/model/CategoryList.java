/*
 * API response model wrapping the category list; getCategoryList returns the held list, or null if
 * it was never filled.
 */
package com.velvozo.model;

import java.util.ArrayList;

public class CategoryList extends VelvozoApiModel {

    private ArrayList<Category> category;

    /**
     *
     * @return
     * The category list
     */
    public ArrayList<Category> getCategoryList() {
        return category;
    }
}
