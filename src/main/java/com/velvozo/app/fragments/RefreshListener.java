/*
 * Declares one reload() callback; AlbumManageFragment answers it by setting up its recycler view
 * again.
 */
package com.velvozo.app.fragments;

public interface RefreshListener
{
    public abstract void reload();
}
