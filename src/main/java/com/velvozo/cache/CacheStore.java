/*
 * Stores objects on disk under string keys, each key hashed with HashUtil.md5 into one file name.
 * An entry is two files in a data folder: name.data holds the value and name.info the time of
 * saving, each turned into a String by SerializationUtil and then written with Java object
 * serialization. save, load, exists, isFresh and remove work under internalDir, loadSecondary and
 * removeSecondary under secondaryDir, and removeExternal under externalDir. The three roots must
 * be set first and must end with a separator, because paths are joined by plain string
 * concatenation. The directory getters create folders; save does not.
 */
package com.velvozo.cache;

import com.velvozo.util.HashUtil;
import com.velvozo.util.SerializationUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;

public final class CacheStore {
    public static String externalDir;
    public static String internalDir;
    public static String secondaryDir;

    public static String getInternalDataDir() {
        // Builds root + data + separator, e.g. /x/ gives /x/data/; a failure of mkdirs or of the
        // marker file is ignored, so the path is returned even when neither exists.
        String path = new StringBuilder().append(internalDir).append("data").append(File.separator).toString();
        new File(path).mkdirs();
        try {
            // The .nomedia marker keeps Android's media scanner out of the folder; createNewFile
            // returns false when the file already exists, so repeated calls change nothing.
            new File(path, ".nomedia").createNewFile();
        } catch (IOException e) {
        }
        return path;
    }

    public static String getExternalDataDir() {
        // Same steps as getInternalDataDir, under externalDir.
        String path = new StringBuilder().append(externalDir).append("data").append(File.separator).toString();
        new File(path).mkdirs();
        try {
            new File(path, ".nomedia").createNewFile();
        } catch (IOException e) {
        }
        return path;
    }

    public static String getSecondaryDataDir() {
        // Same steps as getInternalDataDir, under secondaryDir.
        String path = new StringBuilder().append(secondaryDir).append("data").append(File.separator).toString();
        new File(path).mkdirs();
        try {
            new File(path, ".nomedia").createNewFile();
        } catch (IOException e) {
        }
        return path;
    }

    public static String getImageDir() {
        // Uses internalDir with an image folder in place of data, with the same marker file.
        String path = new StringBuilder().append(internalDir).append("image").append(File.separator).toString();
        new File(path).mkdirs();
        try {
            new File(path, ".nomedia").createNewFile();
        } catch (IOException e) {
        }
        return path;
    }

    public static void save(String key, Object value) {
        // The data folder must already exist, e.g. through getInternalDataDir; otherwise opening
        // the stream fails and the exception is only printed.
        String filename = HashUtil.md5(key);
        try {
            ObjectOutput out = new ObjectOutputStream(new FileOutputStream(new File(new StringBuilder().append(internalDir).append("data").toString(), new StringBuilder().append(filename).append(".data").toString())));
            // The value must be Serializable; any other type throws ClassCastException, which is
            // caught below, and no info file is written.
            out.writeObject(SerializationUtil.serialize((Serializable) value));
            out.close();
            // Info is written after data, so a failure between the two leaves no info file, and
            // exists and isFresh report false for the key.
            out = new ObjectOutputStream(new FileOutputStream(new File(new StringBuilder().append(internalDir).append("data").toString(), new StringBuilder().append(filename).append(".info").toString())));
            // Saving again overwrites both files, so the age is measured from the latest save.
            out.writeObject(SerializationUtil.serialize(new Date()));
            out.close();
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean exists(String key) {
        String filename = HashUtil.md5(key);
        File f_info = new File(new StringBuilder().append(internalDir).append("data").toString(), new StringBuilder().append(filename).append(".info").toString());
        File f_data = new File(new StringBuilder().append(internalDir).append("data").toString(), new StringBuilder().append(filename).append(".data").toString());
        // Both files are required; a data file without its info file counts as absent.
        return f_info.exists() && f_data.exists();
    }

    public static boolean isFresh(String key, int expiryInSeconds) {
        String filename = HashUtil.md5(key);
        File f_info = new File(new StringBuilder().append(internalDir).append("data").toString(), new StringBuilder().append(filename).append(".info").toString());
        File f_data = new File(new StringBuilder().append(internalDir).append("data").toString(), new StringBuilder().append(filename).append(".data").toString());
        // The info file is read a second time through isExpired, where an unreadable timestamp
        // counts as fresh.
        return f_info.exists() && f_data.exists() && !isExpired(key, expiryInSeconds);
    }

    public static Object load(String key) {
        String filename = HashUtil.md5(key);
        try {
            // Any failure, including a missing file or a stored object that is not a String, ends
            // in the catch below.
            ObjectInputStream inf = new ObjectInputStream(new FileInputStream(new File(new StringBuilder().append(internalDir).append("data").toString(), new StringBuilder().append(filename).append(".data").toString())));
            String serialized = (String) inf.readObject();
            inf.close();
            return SerializationUtil.deserialize(serialized);
        } catch (Exception e) {
            // Both files of the entry are deleted, so a missing entry and a corrupt one both give
            // null, and a later exists call returns false.
            remove(key);
            return null;
        }
    }

    /**
     * Like load, but reads from secondaryDir. Returns null on any failure and deletes the
     * secondary entry.
     */
    public static Object loadSecondary(String key) {
        String filename = HashUtil.md5(key);
        try {
            ObjectInputStream inf = new ObjectInputStream(new FileInputStream(new File(new StringBuilder().append(secondaryDir).append("data").toString(), new StringBuilder().append(filename).append(".data").toString())));
            String serialized = (String) inf.readObject();
            inf.close();
            return SerializationUtil.deserialize(serialized);
        } catch (Exception e) {
            removeSecondary(key);
            return null;
        }
    }

    public static void remove(String key) {
        String filename = HashUtil.md5(key);
        File f_data = new File(new StringBuilder().append(internalDir).append("data").toString(), new StringBuilder().append(filename).append(".data").toString());
        // Each file is deleted on its own, so an entry with only one of its two files is cleared
        // too; a failed delete is ignored.
        if (f_data.exists()) {
            f_data.delete();
        }
        File f_info = new File(new StringBuilder().append(internalDir).append("data").toString(), new StringBuilder().append(filename).append(".info").toString());
        if (f_info.exists()) {
            f_info.delete();
        }
    }

    public static void removeExternal(String key) {
        String filename = HashUtil.md5(key);
        // Same steps as remove, under externalDir.
        File f_data = new File(new StringBuilder().append(externalDir).append("data").toString(), new StringBuilder().append(filename).append(".data").toString());
        if (f_data.exists()) {
            f_data.delete();
        }
        File f_info = new File(new StringBuilder().append(externalDir).append("data").toString(), new StringBuilder().append(filename).append(".info").toString());
        if (f_info.exists()) {
            f_info.delete();
        }
    }

    public static void removeSecondary(String key) {
        String filename = HashUtil.md5(key);
        // Same steps as remove, under secondaryDir.
        File f_data = new File(new StringBuilder().append(secondaryDir).append("data").toString(), new StringBuilder().append(filename).append(".data").toString());
        if (f_data.exists()) {
            f_data.delete();
        }
        File f_info = new File(new StringBuilder().append(secondaryDir).append("data").toString(), new StringBuilder().append(filename).append(".info").toString());
        if (f_info.exists()) {
            f_info.delete();
        }
    }

    private static Boolean isExpired(String key, int seconds) {
        String filename = HashUtil.md5(key);
        try {
            ObjectInputStream inf = new ObjectInputStream(new FileInputStream(new File(new StringBuilder().append(internalDir).append("data").toString(), new StringBuilder().append(filename).append(".info").toString())));
            String serialized = (String) inf.readObject();
            inf.close();
            Date timestamp = (Date) SerializationUtil.deserialize(serialized);
            // The age is counted in whole seconds, truncated: a save 90,999 ms ago gives 90, which
            // is not above seconds = 90, while 91,000 ms gives 91 and counts as expired.
            if ((new Date().getTime() - timestamp.getTime()) / 1000 > seconds) {
                return true;
            }
        } catch (Exception e) {
        }
        // A failed read or cast also ends here, so the entry is treated as not expired.
        return false;
    }
}
