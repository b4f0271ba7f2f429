package com.mikepenz.materialdrawer;

/** Stand-in for MaterialDrawer's AccountHeader.OnAccountHeaderSelectionViewClickListener (shortened name; parameters removed): a tap on the name line, true keeps the drawer open. */
public interface e_2 {
    boolean a();
}
