/*
 * Configuration holding an official flag and the upload button items.
 */
package com.velvozo.model;

import java.util.List;

public class Config {

    public boolean officialEnable;

    public List<UploadItem> uploadbtn;

}
