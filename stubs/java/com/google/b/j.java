package com.google.b;

/** Stands in for a second copy of Gson (shortened name j): hands on to the real Gson. */
public class j {
    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    /** fromJson */
    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
