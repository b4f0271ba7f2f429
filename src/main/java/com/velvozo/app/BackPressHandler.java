/*
 * Single-method contract for reacting to a back press and reporting a boolean result.
 */
package com.velvozo.app;

public interface BackPressHandler
{

    boolean handleBackPressed();
}
