package com.afollestad.materialdialogs;

/** Stand-in for Material Dialogs' MaterialDialog.ButtonCallback (shortened name): a = positive, b = negative. */
public abstract class n {
    public void a(h dialog) {
    }

    public void b(h dialog) {
    }
}
