package com.a.a.a;

import com.a.a.n;
import com.a.a.r;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stands in for Volley's HurlStack: one HttpURLConnection per request (honours http.proxyHost). */
public class i implements h {
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};

    public i() {
    }

    @Override public n perform(r<?> request, Map<String, String> extraHeaders, int timeoutMs) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(request.b()).openConnection();
        try {
            conn.setConnectTimeout(timeoutMs);
            conn.setReadTimeout(timeoutMs);
            conn.setUseCaches(false);
            conn.setRequestMethod(METHODS[request.getMethod()]);
            Map<String, String> headers = new HashMap<>(request.d());
            headers.putAll(extraHeaders);
            for (Map.Entry<String, String> e : headers.entrySet()) conn.setRequestProperty(e.getKey(), e.getValue());
            // as in Volley, only POST and PUT carry a body
            byte[] body = request.getMethod() == 1 || request.getMethod() == 2 ? request.getBody() : null;
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", request.getBodyContentType());
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = conn.getResponseCode();
            if (status == -1) throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            Map<String, String> responseHeaders = new HashMap<>();
            for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
                if (e.getKey() != null) responseHeaders.put(e.getKey(), e.getValue().get(0));
            }
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            byte[] data = null;
            if (in != null && status != 204 && status != 304) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int count; (count = in.read(buffer)) != -1; ) bytes.write(buffer, 0, count);
                in.close();
                data = bytes.toByteArray();
            }
            return new n(status, data, responseHeaders, status == 304);
        } finally {
            conn.disconnect();
        }
    }
}
