package com.google.a;

/** Stands in for Gson under its own short name in this package: hands on to the real Gson. */
public class Gson {
    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
