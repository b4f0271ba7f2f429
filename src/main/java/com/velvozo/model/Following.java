/*
 * A mutable bean for one followed user, with a name, a username and an avatar, each set and read
 * on its own.
 */
package com.velvozo.model;

/**
 * A user the signed-in user follows, as offered for mentions.
 */
public class Following {
    private String name;
    private String username;
    private String avatar;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Other code that shows items through toString sees only the username, and the result is null
     * when no username was set.
     */
    @Override
    public String toString() {
        return username;
    }
}
