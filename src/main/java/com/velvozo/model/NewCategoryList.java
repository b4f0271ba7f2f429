/*
 * Category list response; both list methods ignore the request type and read the single category
 * field.
 */
package com.velvozo.model;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A list model of categories.
 */
public class NewCategoryList extends NewVelvozoAPIModel<Category> {

    private ArrayList<Category> category;

    public ArrayList<Category> getCategoryList() {
        return category;
    }

    @Override
    public Iterator<Category> getListIterator(RequestType type) {
        // Throws NullPointerException when category is null, while getListDataSize reports 0 in
        // that case.
        return category.iterator();
    }

    @Override
    public int getListDataSize(RequestType type) {
        return category != null ? category.size() : 0;
    }
}
