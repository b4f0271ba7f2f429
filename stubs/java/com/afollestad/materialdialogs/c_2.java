package com.afollestad.materialdialogs;

/** Stand-in for Material Dialogs' DialogAction (shortened name): which button was pressed. */
public enum c_2 {
    POSITIVE, NEUTRAL, NEGATIVE
}
