package com.afollestad.materialdialogs;

/** Stand-in for Material Dialogs' SingleButtonCallback (shortened name). */
public interface v {
    void a(h dialog, c_2 which);
}
