/*
 * Login status pair; a type of "error" makes hasLoginError true.
 */
package com.velvozo.model;

public class LoginInfo {
    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
