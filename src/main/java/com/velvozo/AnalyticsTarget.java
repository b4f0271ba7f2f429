/*
 * Lists the targets that AnalyticsTrackers keeps one cached tracker for.
 */
package com.velvozo;

public enum AnalyticsTarget {
    APP
}
