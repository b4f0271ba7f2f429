/*
 * An immutable value: the constructor sets all three fields once, and after that they are only
 * read.
 */
package com.velvozo.model;

/**
 * A row of the country table: its id, English name and dialing code, e.g. "+98".
 */
public class Country {
    private final long id;
    private final String name;
    /**
     * The dialing code is kept as given; its format is not checked here.
     */
    private final String code;

    public Country(long id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
