/*
 * Pairs a Config with the UpdateInfo returned by an update check.
 */
package com.velvozo.model;

public class UpdateInfoResult {
    public Config config;
    public UpdateInfo update;
}
