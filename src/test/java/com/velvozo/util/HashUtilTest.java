/*
 * Checks that HashUtil's md5 and sha1 return the well-known digests of short strings as lowercase
 * hex, 32 and 40 characters long.
 */
package com.velvozo.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The login's lpass rests on these two digests (model/User: md5(sha1(md5(password)) + salt)). */
public class HashUtilTest {

    @Test
    public void md5AndSha1GiveLowerCaseHexOfTheStandardDigests() throws Exception {
        // Both digests are written out in full, so a dropped, padded or uppercase character fails
        // the equality.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HashUtil.md5("abc"));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", HashUtil.sha1("abc"));
        // a leading zero nibble is kept: md5("a") starts with 0x0c
        assertEquals("0cc175b9c0f1b6a831c399e269772661", HashUtil.md5("a"));
    }
}
