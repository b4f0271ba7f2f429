package com.c.a.a;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stands in for android-async-http's RequestParams: text fields and files of a form. */
public class t {
    final Map<String, String> strings = new LinkedHashMap<>();
    final Map<String, File> files = new LinkedHashMap<>();
    final Map<String, String> fileTypes = new LinkedHashMap<>();

    /** put(key, value); null keys or values are left out. */
    public void a(String key, String value) {
        if (key != null && value != null) strings.put(key, value);
    }

    /** put(key, file, contentType) */
    public void a(String key, File file, String contentType) throws FileNotFoundException {
        if (file == null || !file.exists()) throw new FileNotFoundException();
        if (key != null) {
            files.put(key, file);
            fileTypes.put(key, contentType);
        }
    }
}
