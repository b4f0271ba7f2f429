package com.e.b;

import com.squareup.picasso.Picasso;

/** Stands in for Picasso.Priority: a LOW, b NORMAL, c HIGH. */
public enum ar {
    a(Picasso.Priority.LOW), b(Picasso.Priority.NORMAL), c(Picasso.Priority.HIGH);

    final Picasso.Priority real;

    ar(Picasso.Priority real) {
        this.real = real;
    }
}
