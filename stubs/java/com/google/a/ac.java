package com.google.a;

/** Stands in for Gson's JsonSyntaxException. */
public class ac extends com.google.gson.JsonParseException {
    public ac(Throwable cause) {
        super(cause);
    }
}
