/*
 * API model holding a contact access status string, read through getContactAccess_status.
 */
package com.velvozo.model;

public class ContactAccess extends VelvozoApiModel {

    private String contactaccess_status;

    /**
     *
     * @return
     * The contactAccess_status
     */
    public String getContactAccess_status() {
        return contactaccess_status;
    }
}
