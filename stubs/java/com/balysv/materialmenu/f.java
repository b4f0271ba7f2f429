package com.balysv.materialmenu;

/** Stand-in for Material Menu's MaterialMenuDrawable.IconState (shortened name). */
public enum f {
    BURGER, ARROW, X, CHECK
}
