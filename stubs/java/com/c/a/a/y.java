package com.c.a.a;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Stands in for android-async-http's SimpleMultipartEntity: a multipart/form-data body that reports its progress. */
public class y {
    final String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
    private final List<Object> parts = new ArrayList<>();
    private final g progress;

    y(t params, g progress) {
        this.progress = progress;
        for (Map.Entry<String, String> field : params.strings.entrySet()) {
            parts.add(bytes("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey()
                    + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n" + field.getValue() + "\r\n"));
        }
        for (Map.Entry<String, File> file : params.files.entrySet()) {
            String type = params.fileTypes.get(file.getKey());
            parts.add(bytes("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
                    + "\"; filename=\"" + file.getValue().getName() + "\"\r\nContent-Type: "
                    + (type == null ? "application/octet-stream" : type) + "\r\nContent-Transfer-Encoding: binary\r\n\r\n"));
            parts.add(file.getValue());
            parts.add(bytes("\r\n"));
        }
        parts.add(bytes("--" + boundary + "--\r\n"));
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    String contentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    long length() {
        long length = 0;
        for (Object part : parts) length += part instanceof File ? ((File) part).length() : ((byte[]) part).length;
        return length;
    }

    void writeTo(OutputStream out) throws IOException {
        long total = length();
        long written = 0;
        byte[] buffer = new byte[4096];
        for (Object part : parts) {
            InputStream in = part instanceof File ? new FileInputStream((File) part) : new java.io.ByteArrayInputStream((byte[]) part);
            try {
                for (int count; (count = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, count);
                    written += count;
                    progress.a(written, total);
                }
            } finally {
                in.close();
            }
        }
    }
}
