/*
 * Serializable holder for update-check data: store links, change log, download file details, and
 * update-mode flags. Only highforce_message can be set through this class's methods. store_url is
 * a public field with no accessor, while the other fields are reached through getters named after
 * their snake_case fields. The one exception is getChangelog, which reads change_log.
 */
package com.velvozo.model;

import java.io.Serializable;

public class UpdateInfo implements Serializable {
    private String cafe_bazaar_url;
    private String change_log;
    private int file_size;
    private String file_url;
    /**
     * self_update and force_update are independent flags; this class doesn't combine or check
     * them.
     */
    private boolean self_update;
    private boolean force_update;
    private String google_play_url;
    private String highforce_message;
    public String store_url;

    public void setHighforce_message(String highforce_message) {
        this.highforce_message = highforce_message;
    }

    public String getHighforce_message() {
        return highforce_message;
    }

    public boolean isSelf_update() {
        return self_update;
    }

    public boolean isForce_update() {
        return force_update;
    }

    public String getFile_url() {
        return file_url;
    }

    public String getChangelog() {
        return change_log;
    }

    public int getFile_size() {
        return file_size;
    }

    public String getCafe_bazaar_url() {
        return cafe_bazaar_url;
    }

    public String getGoogle_play_url() {
        return google_play_url;
    }
}
