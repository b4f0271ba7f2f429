/*
 * A holder with setters only. Each setter keeps the list it is given, not a copy, so later changes
 * to that list show through.
 */
package com.velvozo.model;

import java.util.List;

/**
 * A device contact as sent to the server: its name with the phones and emails not sent before.
 */
public class Contact {
    private String name;
    private List<String> emails;
    private List<String> phones;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmails(List<String> emails) {
        this.emails = emails;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }
}
