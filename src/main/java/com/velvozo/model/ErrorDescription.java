/*
 * A read-only holder. The class never assigns its private fields, so every getter returns null
 * unless something outside sets the fields by reflection.
 */
package com.velvozo.model;

/**
 * Per-field messages of a validation error; a field without a message is null.
 */
public class ErrorDescription {
    private String username;
    private String email;
    private String name;
    private String password;
    private String url;
    private String descr;

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getUrl() {
        return url;
    }

    public String getDescr() {
        return descr;
    }
}
