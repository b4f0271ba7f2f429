package com.balysv.materialmenu;

/** Stand-in for Material Menu's MaterialMenuDrawable (real name): only its IconState enum is used under this name. */
public final class MaterialMenuDrawable {
    /**
     * Nothing can construct this class, unlike Material Menu's MaterialMenuDrawable, which is a
     * Drawable with public constructors.
     */
    private MaterialMenuDrawable() {
    }

    public enum IconState {
        BURGER, ARROW, X, CHECK
    }
}
