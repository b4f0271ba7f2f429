package com.balysv.materialmenu;

/** Stand-in for Material Menu's MaterialMenuDrawable.AnimationState (shortened name): a pair of icon states. */
public enum e {
    BURGER_ARROW(f.BURGER, f.ARROW), BURGER_X(f.BURGER, f.X), ARROW_X(f.ARROW, f.X),
    ARROW_CHECK(f.ARROW, f.CHECK), BURGER_CHECK(f.BURGER, f.CHECK), X_CHECK(f.X, f.CHECK);

    private final f first, second;

    e(f first, f second) {
        this.first = first;
        this.second = second;
    }

    /** getFirstState */
    public final f a() {
        return first;
    }

    /** getSecondState */
    public final f b() {
        return second;
    }

    static e of(f from, f to) {
        for (e state : values())
            if (state.first == from && state.second == to || state.first == to && state.second == from)
                return state;
        return null;
    }
}
