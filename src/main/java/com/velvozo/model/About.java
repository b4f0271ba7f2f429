/*
 * Serializable holder of a single body string, read through getBody; getSerialversionuid exposes
 * the fixed serial version.
 */
package com.velvozo.model;

import java.io.Serializable;

public class About implements Serializable {

    private static final long serialVersionUID = 449826402442179599L;
    private String body;

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    /**
     * @return The body
     */
    public String getBody() {
        return body;
    }
}
