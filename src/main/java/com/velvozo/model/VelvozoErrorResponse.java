/*
 * Error payload of a type and a value string; only the value is readable.
 */
package com.velvozo.model;

public class VelvozoErrorResponse {

    private String type;

    private String value;

    /**
     *
     * @return
     * The value
     */
    public String getValue(){
        return value;
    }
}
