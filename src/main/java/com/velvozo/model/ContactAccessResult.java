/*
 * Response wrapping a ContactAccess; getStatus reads its status and requires contactaccessget to
 * be set.
 */
package com.velvozo.model;

public class ContactAccessResult extends VelvozoApiModel {

    private ContactAccess contactaccessget;

    /**
     *
     * @return
     * The status
     */
    public String getStatus() {
        return contactaccessget.getContactAccess_status();
    }
}
