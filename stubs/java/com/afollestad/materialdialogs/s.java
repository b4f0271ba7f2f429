package com.afollestad.materialdialogs;

/** Stand-in for Material Dialogs' ListCallbackSingleChoice (shortened name): true keeps the choice. */
public interface s {
    boolean a(h dialog, int which);
}
