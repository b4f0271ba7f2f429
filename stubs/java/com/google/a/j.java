package com.google.a;

import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/** Stands in for Gson (shortened name j): hands on to the real Gson; syntax errors become ac. */
public class j {
    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    /** fromJson */
    public <T> T a(String json, Class<T> type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            throw new ac(e);
        }
    }

    /** toJson */
    public String a(Object src, Type type) {
        return gson.toJson(src, type);
    }
}
