/*
 * Empty marker type whose presence alone signals that an upload is running.
 */
package com.velvozo.model;

public class UploadInProcess {
}
