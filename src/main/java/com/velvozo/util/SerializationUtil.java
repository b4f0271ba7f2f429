package com.velvozo.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Util class for serializing and deserializing {@link java.io.Serializable} objects
 */
public final class SerializationUtil {

    /**
     * Serialize <code>object</code> and return a string representation
     * that encodes each 4-bit half of a byte as a letter from 'a' to 'p'
     *
     * @param object the Java object that needs to be serialized
     * @return serialized object, "" for <code>null</code> or <code>null</code> if an error occurs
     */
    public static String serialize(Serializable object) {
        if (object == null) {
            return "";
        }

        String result = null;
        try {
            // Serialize to a byte array
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(object);
            out.close();

            // Get the bytes of the serialized object
            byte[] buf = bos.toByteArray();

            // Each byte becomes two letters from a to p, high half first: 0x3F gives "dp".
            result = toLetters(buf);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Deserialize a Java object from its serialized form and return the Java object.
     *
     * @param encoded Object in the string representation made by {@link #serialize}
     * @return the Java object or <code>null</code> if an error occurs
     */
    public static Object deserialize(String encoded) {
        Object result = null;
        // Both null and "" give null, so a null passed to serialize comes back as null.
        if (encoded != null && encoded.length() != 0) {
            try {
                ByteArrayInputStream bis = new ByteArrayInputStream(fromLetters(encoded));
                ObjectInputStream ois = new ObjectInputStream(bis);
                result = ois.readObject();
            } catch (Exception e) {
            }
        }
        return result;
    }

    private static String toLetters(byte[] raw) {
        StringBuffer sbuff = new StringBuffer();
        for (int i = 0; i < raw.length; i++) {
            // The & 0xF drops the sign bits that >> 4 copies from negative bytes.
            sbuff.append((char) ('a' + ((raw[i] >> 4) & 0xF)));
            sbuff.append((char) ('a' + (raw[i] & 0xF)));
        }
        return sbuff.toString();
    }

    private static byte[] fromLetters(String letters) {
        // An odd-length input throws StringIndexOutOfBoundsException on the last pair; deserialize
        // catches it and returns null.
        byte[] raw = new byte[letters.length() / 2];
        for (int i = 0; i < letters.length(); i += 2) {
            // For 'p' (15) the shift gives 240, which the byte cast turns into -16. Adding the low
            // half restores the original bits, e.g. -16 + 15 = -1 = 0xFF.
            raw[i / 2] = (byte) ((letters.charAt(i) - (byte) 'a') << 4);
            raw[i / 2] += (byte) (letters.charAt(i + 1) - (byte) 'a');
        }
        return raw;
    }
}
