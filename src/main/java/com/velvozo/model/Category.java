package com.velvozo.model;

public class Category {

    private String id;

    private String title;

    /**
     * Photo count is kept as a string; parse it before doing arithmetic.
     */
    private String photocnt;

    /**
     *
     * @return
     * The id
     */
    public String getId() {
        return id;
    }

    /**
     *
     * @return
     * The title
     */
    public String getTitle() {
        return title;
    }

    /**
     *
     * @return
     * The photo count
     */
    public String getPhotocnt() {
        return photocnt;
    }
}
