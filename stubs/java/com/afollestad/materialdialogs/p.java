package com.afollestad.materialdialogs;

/** Stand-in for Material Dialogs' InputCallback (shortened name); its method was shrunk away, the text is read with h.g(). */
public interface p {
}
