package com.google.a.c;

import java.lang.reflect.Type;

/** Stands in for Gson's TypeToken: b is the type argument of the subclass, as the real one reads it. */
public class a_2<T> extends com.google.gson.reflect.TypeToken<T> {
    public final Type b = getType();

    protected a_2() {
    }
}
