package com.a.a.a;

import com.a.a.c;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** Stands in for Volley's DiskBasedCache: one file per cache key under the given directory. */
public class d implements c {
    private final File root;

    public d(File root) {
        this.root = root;
    }

    private File file(String key) {
        return new File(root, Integer.toHexString(key.hashCode()) + Integer.toHexString(key.substring(key.length() / 2).hashCode()));
    }

    @Override public synchronized Entry get(String key) {
        File f = file(key);
        if (!f.exists()) return null;
        try (DataInputStream in = new DataInputStream(new FileInputStream(f))) {
            if (!key.equals(in.readUTF())) return null;
            Entry e = new Entry();
            String etag = in.readUTF();
            e.etag = etag.isEmpty() ? null : etag;
            e.serverDate = in.readLong();
            e.ttl = in.readLong();
            Map<String, String> headers = new HashMap<>();
            for (int i = in.readInt(); i > 0; i--) headers.put(in.readUTF(), in.readUTF());
            e.headers = headers;
            e.data = new byte[in.readInt()];
            in.readFully(e.data);
            return e;
        } catch (IOException ex) {
            f.delete();
            return null;
        }
    }

    @Override public synchronized void put(String key, Entry e) {
        root.mkdirs();
        File f = file(key);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(f))) {
            out.writeUTF(key);
            out.writeUTF(e.etag == null ? "" : e.etag);
            out.writeLong(e.serverDate);
            out.writeLong(e.ttl);
            out.writeInt(e.headers.size());
            for (Map.Entry<String, String> h : e.headers.entrySet()) {
                out.writeUTF(h.getKey());
                out.writeUTF(h.getValue() == null ? "" : h.getValue());
            }
            out.writeInt(e.data.length);
            out.write(e.data);
        } catch (IOException ex) {
            f.delete();
        }
    }

    @Override public synchronized void initialize() {
        root.mkdirs();
    }

    @Override public synchronized void b() {
        File[] files = root.listFiles();
        if (files != null) for (File f : files) f.delete();
    }
}
