package com.e.b;

/** Stands in for Picasso's Request.Builder: f = centerCrop, g = centerInside. */
public class ay {
    public boolean f;
    public boolean g;
}
