/*
 * Turns strings into lowercase hex digests. md5 hashes the platform default encoding and returns
 * "" if MD5 is unavailable. sha1 hashes ISO-8859-1 bytes and lets its checked exceptions reach the
 * caller.
 */
package com.velvozo.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtil {

    public static final String md5(final String s) {
        try {
            // Create MD5 Hash

            MessageDigest digest =
                java.security.MessageDigest.getInstance("MD5");
            // getBytes() uses the platform's default charset, so non-ASCII input can hash
            // differently across devices.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();

            for (int i = 0; i < messageDigest.length; i++) {
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                // Pads single digits, e.g. byte 0x0a gives "a", which becomes "0a", keeping the
                // output at 32 characters.
                while (h.length() < 2)
                    h = "0" + h;

                hexString.append(h);
            }

            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String sha1(String password) throws
        UnsupportedEncodingException,
        NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        // ISO-8859-1 gives one byte per char, so length() covers the whole array; chars outside
        // Latin-1 are encoded as '?'.
        md.update(password.getBytes("iso-8859-1"), 0, password.length());
        byte[] sha1hash = md.digest();
        StringBuilder builder = new StringBuilder();

        for (byte b : sha1hash) {
            // Runs twice per byte, first for the high nibble and then, after pass becomes 1, for
            // the low nibble.
            for (int pass = 0, nibble = (b >>> 4 & 0xf); ; nibble = b & 0xf, pass++) {
                // 48 is '0' and 97 is 'a'; e.g. nibble 11 becomes 11 - 10 + 97 = 98, which is 'b'.
                builder.append((char) (nibble >= 0 && nibble <= 9 ? nibble + 48 : nibble - 10 + 97));
                if (pass > 0) {
                    break;
                }

            }
        }
        return builder.toString();
    }

}
