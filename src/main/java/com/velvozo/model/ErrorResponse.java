/*
 * Error payload with a type string and an ErrorDescription value, which getErrors returns.
 */
package com.velvozo.model;

public class ErrorResponse {
    private String type;

    private ErrorDescription value;

    /**
     *
     * @return
     * The errors
     */
    public ErrorDescription getErrors() {
        return value;
    }

    /**
     *
     * @return
     * The type
     */
    public String getType() {
        return type;
    }
}
