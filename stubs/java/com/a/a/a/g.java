package com.a.a.a;

import com.a.a.c;
import com.a.a.n;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

/** Stands in for Volley's HttpHeaderParser: charset and cache lifetime from the answer's headers. */
public class g {
    /** The charset of Content-Type, ISO-8859-1 when none is given. */
    public static String a(Map<String, String> headers) {
        String contentType = header(headers, "Content-Type");
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                String[] pair = param.trim().split("=");
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) return pair[1];
            }
        }
        return "ISO-8859-1";
    }

    /** The cache entry for an answer, from Date, Cache-Control, Expires and ETag; null for no-cache/no-store. */
    public static c.Entry a(n response) {
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.c;
        long serverDate = date(header(headers, "Date"));
        long expires = date(header(headers, "Expires"));
        long maxAge = 0;
        boolean hasCacheControl = false;
        String cacheControl = header(headers, "Cache-Control");
        if (cacheControl != null) {
            hasCacheControl = true;
            for (String token : cacheControl.split(",")) {
                token = token.trim();
                if (token.equals("no-cache") || token.equals("no-store")) return null;
                if (token.startsWith("max-age=")) {
                    try {
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (NumberFormatException ignored) {
                    }
                } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                    maxAge = 0;
                }
            }
        }
        c.Entry entry = new c.Entry();
        if (hasCacheControl) entry.ttl = now + maxAge * 1000;
        else if (serverDate > 0 && expires >= serverDate) entry.ttl = now + (expires - serverDate);
        entry.data = response.b;
        entry.etag = header(headers, "ETag");
        entry.serverDate = serverDate;
        entry.headers = headers;
        return entry;
    }

    private static String header(Map<String, String> headers, String name) {
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (name.equalsIgnoreCase(e.getKey())) return e.getValue();
        }
        return null;
    }

    private static long date(String value) {
        if (value == null) return 0;
        try {
            return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).parse(value).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
