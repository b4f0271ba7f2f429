package com.velvozo.model;

/**
 * Event of all pending photos uploaded
 */
public class AllUploadDone {
}
