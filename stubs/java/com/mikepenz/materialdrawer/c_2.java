package com.mikepenz.materialdrawer;

/** Stand-in for MaterialDrawer's AccountHeader.OnAccountHeaderProfileImageListener (shortened name; parameters removed): a tap on the profile picture, true keeps the drawer open. */
public interface c_2 {
    boolean a();
}
