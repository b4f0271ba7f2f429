/*
 * Receives a username and password; SignupSnackbarCallback reports the sign-up fields through it.
 */
package com.velvozo.app.fragments;

public interface CredentialsListener
{
    public abstract void onCredentials(String username, String password);
}
