package com.c.a.a;

import a.a.a.a.e_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stands in for android-async-http's AsyncHttpRequest: one POST of a body, answered to its handler a. */
public class f implements Runnable {
    public final g a;
    private final String url;
    private final y entity;
    private final int connectTimeout;
    private final int readTimeout;

    f(String url, y entity, g handler, int connectTimeout, int readTimeout) {
        this.url = url;
        this.entity = entity;
        a = handler;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    @Override public void run() {
        int status;
        List<e_2> headers = new ArrayList<>();
        byte[] body;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                conn.setConnectTimeout(connectTimeout);
                conn.setReadTimeout(readTimeout);
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", entity.contentType());
                conn.setFixedLengthStreamingMode(entity.length());
                try (OutputStream out = conn.getOutputStream()) {
                    entity.writeTo(out);
                }
                status = conn.getResponseCode();
                for (Map.Entry<String, List<String>> h : conn.getHeaderFields().entrySet()) {
                    if (h.getKey() != null) for (String v : h.getValue()) headers.add(new e_2(h.getKey(), v));
                }
                InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
                body = null;
                if (in != null) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int count; (count = in.read(buffer)) != -1; ) bytes.write(buffer, 0, count);
                    in.close();
                    body = bytes.toByteArray();
                }
            } finally {
                conn.disconnect();
            }
        } catch (IOException e) {
            // A failed connection reaches the handler at once with status 0; android-async-http
            // retries such requests first.
            a.a(0, null, e);
            return;
        }
        if (status >= 300) a.a(status, body, new IOException("HTTP " + status));
        else a.a(status, headers.toArray(new e_2[0]), body);
    }
}
