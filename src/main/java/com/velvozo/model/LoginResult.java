package com.velvozo.model;

/**
 * A data model class for login result parsed.
 */
public class LoginResult {
    /**
     * Plain public fields with no checks. Any of them may be null.
     */
    public String passsalt;
    public Profile profile;
    public String profilemobile_status;
    public String type;
}
