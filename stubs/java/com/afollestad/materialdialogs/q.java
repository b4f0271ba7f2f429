package com.afollestad.materialdialogs;

/** Stand-in for Material Dialogs' ListCallback (shortened name): called with the clicked item's index. */
public interface q {
    void a(h dialog, int which);
}
